package com.quabelio.qckj;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as Android would, inside Robolectric: the Application named in the manifest, then the manifest's
 * MAIN/LAUNCHER activity, then each activity that the one before starts, and writes a PNG of each screen into
 * target/launch/. A screen that waits on an ad (the splash) goes on when the user skips it: its close mark is
 * clicked after the PNG is taken. On the first screen with a web page, the page's part is played: each call of launch.page
 * (`name('arg',...)`, one a line) goes to the object the screen registered as `android`, as the page's script would
 * call it, and what the screen hands back to the page is printed. Not a *Test class, so surefire skips it; LaunchApp
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final Pattern CALL = Pattern.compile("\\s*(\\w+)\\s*\\((.*)\\)\\s*;?\\s*");
    private static final Pattern ARG = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'");

    @Test
    public void launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        example.backend.BackendServer.start(); // the app's backend on loopback; its fixed hosts go there
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", next);
        System.out.println("application: " + app.getClass().getName());
        long seconds = Long.getLong("launch.seconds", 5);
        String page = System.getProperty("launch.page", "");
        for (int screen = 1; next != null && screen <= 6; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            startServices(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            WebView web = find(activity.getWindow().getDecorView(), WebView.class);
            if (web != null && !page.isEmpty()) {
                playPage(web, page);
                page = "";
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            }
            File png = Screenshots.capture(activity, new File("target/launch/" + screen + "-" + type.getSimpleName() + ".png"));
            System.out.println("screen " + screen + ":    " + type.getName() + (activity.isFinishing() ? " (finished)" : "")
                    + " -> " + png.getPath());
            View skip = activity.getWindow().getDecorView().findViewWithTag("close");
            if (shadowOf(app).peekNextStartedActivity() == null && skip != null && skip.isShown()) {
                System.out.println("             the user skips the ad on " + type.getSimpleName());
                skip.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** Android runs the services that a screen starts: create them and hand them their start. */
    private static void startServices(Application app) throws Exception {
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, start).create().startCommand(0, 1);
            System.out.println("service:     " + type.getName());
        }
    }

    /** Calls the page's bridge methods one by one and prints each script that the screen evaluates in the page. */
    private static void playPage(WebView web, String page) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        Object bridge = shadow.getJavascriptInterface("android");
        assertNotNull("the page has no `android` object", bridge);
        ValueCallback<String> pending = shadow.getLastEvaluatedJavascriptCallback();
        if (pending != null) pending.onReceiveValue("null"); // the page ran the script the screen sent at load
        for (String line : page.split("\n")) {
            Matcher call = CALL.matcher(line);
            if (!call.matches()) throw new IllegalArgumentException("not a call: " + line);
            List<String> args = new ArrayList<>();
            Matcher arg = ARG.matcher(call.group(2));
            while (arg.find()) args.add(arg.group(1).replace("\\'", "'").replace("\\\\", "\\"));
            if (args.isEmpty() && !call.group(2).trim().isEmpty()) { // unquoted, as a shell leaves 'x'
                for (String part : call.group(2).split(",")) args.add(part.trim());
            }
            Method method = null;
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(call.group(1)) && m.getParameterCount() == args.size()) method = m;
            }
            if (method == null) throw new IllegalArgumentException("the bridge has no " + call.group(1) + "/" + args.size());
            String before = shadow.getLastEvaluatedJavascript();
            Object answer = method.invoke(bridge, args.toArray());
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("page -> " + call.group(1) + (answer != null ? "  returns " + abbreviate(answer) : ""));
            String after = shadow.getLastEvaluatedJavascript();
            if (after != null && !after.equals(before)) System.out.println("page <- " + abbreviate(after));
        }
    }

    private static String abbreviate(Object o) {
        String s = String.valueOf(o);
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
