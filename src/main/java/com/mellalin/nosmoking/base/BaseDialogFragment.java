/*
 * Base for the app's dialogs: the layout is inflated once and reused when the view is created
 * again, view lookups by id are cached, and the theme, placement and cancel behaviour come from
 * subclass hooks. A dialog is shown by adding it under getFragmentTag in a fragment transaction,
 * and dismiss is skipped when the dialog is not on screen.
 */
package com.mellalin.nosmoking.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends DialogFragment {


    /**
     * Only bottom changes the window; mid, top and full leave the dialog where its theme puts it.
     */
    public enum DisplayMode {
        mid, bottom, top, full
    }

    /**
     * Taken when the view is first created and null before that, in which case setBottomWindow
     * does nothing.
     */
    Window window;
    protected View contentView;
    // 存放缓存的view;
    private SparseArray<View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        if (contentView == null) {
            // With a non-null container, this two-argument inflate attaches the layout to the
            // container and returns the container instead of the layout.
            contentView = inflater.inflate(getLayoutId(), container);
            viewCache = new SparseArray<>();
            window = getDialog().getWindow();
        } else {
            // A reused view may still belong to its old parent, and adding it again without this
            // detach throws because a view can have only one parent.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }

        return contentView;
    }

    protected BaseDialogFragment setDisplayMode(DisplayMode mode) {
        switch (mode) {
            case bottom:
                setBottomWindow();
                break;
            case mid:
            case top:
                break;
            default:
                break;
        }

        return this;
    }

    protected abstract String getFragmentTag();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, getThemeResId());
    }

    /**
     * Adds the fragment only when it has no dialog yet or its dialog is hidden, so it is not shown
     * twice while already visible.
     */
    public void showIfNotShowing(FragmentActivity activity) {
        if (getDialog() == null || !getDialog().isShowing())
            addToManager(activity.getSupportFragmentManager());
    }

    public void addToManager(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, getFragmentTag());
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(savedInstanceState);
    }

    /**
     * Clears the decor padding so the content reaches both edges, then pins the dialog to the
     * bottom at full width and wrapped height.
     */
    protected void setBottomWindow() {

        if (window == null)
            return;
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);

    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected abstract int getThemeResId();

    protected abstract int getLayoutId();


    @Override
    public void dismiss() {
        if (getDialog() != null && getDialog().isShowing())
            super.dismiss();
    }

    /**
     * A missing id caches null, and null reads as a miss, so that id is searched again on every
     * later call.
     */
    @Deprecated
    protected <E extends View> E findView(int id) {
        View v = null;
        if (contentView != null) {
            v = viewCache.get(id);
            if (v == null) {
                v = contentView.findViewById(id);
                viewCache.put(id, v);
            }
        }
        return (E) v;
    }

    /**
     * Runs after onViewCreated, so these values replace the setCanceledOnTouchOutside(false) set
     * in initDialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 点击屏幕外侧是否消失
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // 是否可以取消
        getDialog().setCancelable(isCancelable());
    }

    /**
     * Called from onViewCreated; subclasses that override it replace the default centre placement.
     */
    protected void initDialog(Bundle savedInstanceState) {
        // 默认中间
        setDisplayMode(DisplayMode.mid);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
