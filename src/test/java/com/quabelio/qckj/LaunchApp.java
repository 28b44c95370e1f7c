/*
 * Turns command-line arguments into JVM system properties and an ordered list of call lines, then
 * runs the AppLauncher test class in this same JVM through JUnitCore and makes its outcome the
 * exit status. All settings are in place before the run starts, so the run sees them. Calls keep
 * their command-line order, and the lines of an @file are inserted where that argument stands.
 */
package com.quabelio.qckj;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main() of the start (`mvn -q test-compile exec:exec -Dlaunch.args="..."`): runs the Robolectric-hosted
 * AppLauncher once. Arguments: `seconds=N` (how long each screen runs, default 5), `-Dname=value` (a system property
 * of this JVM, such as a stand-in's setting) and the calls, `name('arg',...)` (the page's calls of the JavaScript
 * bridge and the runner's user acts), each given as one argument or as `@file` with one call a line.
 */
public final class LaunchApp {
    public static void main(String[] args) throws Exception {
        List<String> calls = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("seconds=")) {
                // "seconds=" is eight characters, so "seconds=7" stores "7"; the value is not
                // checked to be a number.
                System.setProperty("launch.seconds", arg.substring(8));
            } else if (arg.startsWith("-D")) {
                // Splits on the first = only, so -Da=b=c sets a to "b=c", and a bare -Dflag sets
                // flag to the empty string.
                String[] kv = arg.substring(2).split("=", 2);
                System.setProperty(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (arg.startsWith("@")) {
                for (String line : Files.readAllLines(Paths.get(arg.substring(1)), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) calls.add(line.trim());
                }
            } else {
                calls.add(arg);
            }
        }
        // All calls travel as one newline-joined property; with no calls it is the empty string.
        System.setProperty("launch.page", String.join("\n", calls));
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // exit explicitly: Robolectric's "SDK 35 Main Thread" is not a daemon thread
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
