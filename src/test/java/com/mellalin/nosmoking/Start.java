/*
 * Starts the local server on any free port and sets both URL properties before MainActivity is
 * built, so they are already in place when setupActivity creates, starts and resumes it. The
 * window's decor view is then walked for visible text and drawn into a bitmap of its laid-out
 * size.
 */
package com.mellalin.nosmoking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.nosmoking.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.PlatformServer;

/**
 * The start (README): serves the stand-in platform server on loopback, boots the app under
 * Robolectric from its own manifest, opens the home screen, prints what it shows and writes
 * target/home.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Port 0 takes any free port, so the URLs below are built from baseUrl() rather than a
        // fixed number.
        PlatformServer server = PlatformServer.start(0);
        System.setProperty("nosmoking.baseUrl", server.baseUrl());
        System.setProperty("nosmoking.bookingUrl", server.baseUrl() + "healthmobile");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        print(root);
        // Width and height come from the layout done during setupActivity; createBitmap throws if
        // either is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
        server.stop();
    }

    /**
     * Prints, depth-first, every TextView (Buttons included) that has text and is shown together
     * with all its ancestors; only ViewGroups are descended into.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
