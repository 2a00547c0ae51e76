package com.mellalin.nosmoking.util;

import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalin.nosmoking.R;

/**
 * Drives the views of layout_toolbar: the centred title, the back icon on the left and the text
 * menu on the right. The views are looked up in the toolbar itself, since screens set it up before
 * their content view is attached.
 */
public class ToolbarHelper {

    private final Toolbar toolbar;
    private final TextView titleView;
    private final ImageView backView;
    private final TextView menuView;

    /**
     * The toolbar must contain the layout_toolbar views; each one is looked up once here and
     * reused by every setter.
     */
    public ToolbarHelper(Toolbar toolbar) {
        this.toolbar = toolbar;
        titleView = toolbar.findViewById(R.id.toolbar_title);
        backView = toolbar.findViewById(R.id.toolbar_back);
        menuView = toolbar.findViewById(R.id.toolbar_menu);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 返回图标; the icon stays hidden until a picture is set.
     */
    public void setPic(int resId) {
        backView.setImageResource(resId);
        backView.setVisibility(View.VISIBLE);
    }

    public void setOnClick(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * 右侧文字菜单. tag is kept on the menu view; colorRes is a colour resource id; textSize is in
     * sp, and 0 keeps the layout's size.
     */
    public void setMenuTitle(String tag, String title, View.OnClickListener listener, int colorRes, float textSize) {
        menuView.setTag(tag);
        menuView.setText(title);
        menuView.setTextColor(toolbar.getResources().getColor(colorRes));
        // Any size that is not above 0, negatives included, leaves the layout's text size.
        if (textSize > 0) {
            menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // Each call replaces the previous tag, text, colour and listener.
        menuView.setOnClickListener(listener);
        menuView.setVisibility(View.VISIBLE);
    }
}
