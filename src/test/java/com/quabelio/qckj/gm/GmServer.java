/*
 * Shares one backend server across the gm tests and gives them a wait that keeps the main looper
 * running.
 */
package com.quabelio.qckj.gm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import example.backend.BackendServer;

import java.util.function.BooleanSupplier;

/** The backend stand-in (with the GM bid server) on loopback for the gm tests, and a wait that runs the main looper. */
final class GmServer {
    static String base;

    /**
     * Starts BackendServer only on the first call and remembers the URL it wrote to qckj.backend.
     * Every call writes that URL back and returns it, and synchronized keeps two callers from
     * starting the server twice.
     */
    static synchronized String start() throws Exception {
        if (base == null) {
            BackendServer.start();
            base = System.getProperty("qckj.backend");
        }
        System.setProperty("qckj.backend", base);
        return base;
    }

    /**
     * Polls for up to 10 seconds, idling the main looper before each 10 ms sleep so posted
     * callbacks can run, and fails once the deadline has passed.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
