package com.quabelio.qckj;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, inside Robolectric: the Application named in the manifest, then the manifest's
 * MAIN/LAUNCHER activity, then each activity that the one before starts, and writes a PNG of each screen into
 * target/launch/. Not a *Test class, so surefire skips it; LaunchApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", next);
        System.out.println("application: " + app.getClass().getName());
        long seconds = Long.getLong("launch.seconds", 5);
        for (int screen = 1; next != null && screen <= 4; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            File png = Screenshots.capture(activity, new File("target/launch/" + screen + "-" + type.getSimpleName() + ".png"));
            System.out.println("screen " + screen + ":    " + type.getName() + (activity.isFinishing() ? " (finished)" : "")
                    + " -> " + png.getPath());
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }
}
