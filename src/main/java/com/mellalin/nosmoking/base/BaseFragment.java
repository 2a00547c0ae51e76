/*
 * Gives fragments a fixed setup order. onCreate stores the activity and passes the arguments to
 * readArguments. onCreateView inflates getLayoutId(), wires an optional toolbar and calls
 * initView, then initListeners. onActivityCreated then calls prepare and initPage. The flags
 * viewCreated and userVisible must both be true for lazyLoad to run, so it runs at most once per
 * created view, and onDestroy cancels OkGo requests tagged with this fragment.
 */
package com.mellalin.nosmoking.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.mvp.base.MvpView;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.lzy.okgo.OkGo;

public abstract class BaseFragment extends Fragment implements MvpView {

    public View rootView;
    public Activity activity;
    protected boolean userVisible;
    protected boolean viewCreated;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the view unattached, because the framework adds
        // the returned view to the container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The casts assume the host is an AppCompatActivity, and any other host throws
        // ClassCastException. setupToolbar is called only when the layout holds a view with id
        // toolbar.
        if (toolbar != null) {
            ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            setupToolbar(new ToolbarHelper(toolbar));
        }
        initView();
        viewCreated = true;
        initListeners();
        // A page already visible when its view is built (first shown, or its view recreated)
        // loads now.
        userVisible = getUserVisibleHint();
        tryLazyLoad();

        return rootView;
    }


    protected abstract void setupToolbar(ToolbarHelper toolbarHelper);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // getArguments() returns null when no arguments were set, so readArguments must accept
        // null.
        readArguments(getArguments());
    }

    protected abstract int getLayoutId();

    protected abstract void initPage(Activity activity);

    public abstract void initView();

    public abstract void readArguments(Bundle arguments);

    public abstract void initListeners();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepare();
        // This runs after onCreateView, so a lazyLoad fired while the view was built happens
        // before prepare and initPage.
        initPage(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible) {
            tryLazyLoad();
        }
    }

    // Runs lazyLoad once, when the view exists and the page is visible
    protected void tryLazyLoad() {
        if (viewCreated && userVisible) {
            lazyLoad();
            // Clearing viewCreated as well stops later visibility hints from loading again until
            // onCreateView builds a new view.
            userVisible = false;
            viewCreated = false;
        }
    }

    protected void lazyLoad() {

    }


    public void prepare() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        userVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests tagged with this fragment instance are cancelled.
        OkGo.getInstance().cancelTag(this);
    }

}
