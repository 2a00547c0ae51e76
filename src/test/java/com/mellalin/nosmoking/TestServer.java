package com.mellalin.nosmoking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.PlatformServer;

/**
 * The tests' one stand-in platform server: started once per JVM on a free loopback port, with the
 * app's base-URL and booking-page settings pointed at it before any app class reads them.
 */
public class TestServer {
    public static void start() {
        // The property doubles as the started flag, so the server starts once per JVM and is never
        // stopped.
        if (System.getProperty("nosmoking.baseUrl") == null) {
            String base = PlatformServer.start(0).baseUrl();
            System.setProperty("nosmoking.baseUrl", base);
            System.setProperty("nosmoking.bookingUrl", base + "healthmobile");
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's thread). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 15 s without failing; the caller's next assert reports the miss.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the tasks that the server's answers posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            // Lets the server thread make progress between checks.
            Thread.sleep(20);
        }
    }
}
