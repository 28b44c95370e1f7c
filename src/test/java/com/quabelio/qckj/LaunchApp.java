package com.quabelio.qckj;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() of the start (`mvn -q test-compile exec:exec`): runs the Robolectric-hosted AppLauncher once. */
public final class LaunchApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // exit explicitly: Robolectric's "SDK 35 Main Thread" is not a daemon thread
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
