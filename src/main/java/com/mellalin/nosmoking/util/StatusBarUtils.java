package com.mellalin.nosmoking.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色: StatusBarUtils.with(activity).setColor(color).init()
 */
public class StatusBarUtils {

    private final Activity activity;
    /**
     * 0 until setColor is called, and 0 is fully transparent, so init then gives a see-through
     * bar.
     */
    private int color;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /**
     * color is a colour value, not a resource id.
     */
    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        // Below Lollipop nothing changes, because setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar ignores its colour, so the flag is swapped for drawing the
            // bar background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Dark icons on a light bar, so the clock and icons stay readable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLight(color)) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private static boolean isLight(int color) {
        // Weighted brightness times 1000, so 160000 is a brightness of 160 out of 255. White
        // scores 255000 and is light; #00A9E1 scores 124853 and is dark.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 160000;
    }
}
