package com.mellalin.nosmoking.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 虚拟导航栏适配
 */
public class AndroidWorkaround {

    /**
     * True when the system is configured to show an on-screen navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // Looks up the framework resource by name. An id of 0 means it is absent, which is treated
        // as no bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    /**
     * Pads the bottom of content by the part of it the navigation bar covers, re-checked on every
     * layout pass.
     */
    public static void assistActivity(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int[] location = new int[2];
                content.getLocationOnScreen(location);
                // The screen bottom of the view minus the visible bottom. For example, a view
                // ending at 1920 with the visible area ending at 1794 needs 126 px. Never
                // negative.
                int covered = Math.max(0, location[1] + content.getHeight() - visible.bottom);
                // Setting padding triggers another layout, which fires this listener again.
                // Writing only on change stops it from looping.
                if (covered != content.getPaddingBottom()) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                            content.getPaddingRight(), covered);
                }
            }
        });
    }
}
