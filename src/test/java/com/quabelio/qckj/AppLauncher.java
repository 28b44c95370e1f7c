/*
 * Starts the app inside Robolectric and plays a script against it, printing each step and saving a
 * PNG of each screen it leaves. launch sets up the device, starts the launcher intent, then runs
 * each script line through call, which does a user or other-app action or calls a method on the
 * page's bridge. Each step ends with run, which moves the main looper forward in step with real
 * time and calls follow. follow turns started services, started activities, permission requests
 * and finishing screens into lifecycle steps on the screens deque, whose head is the front screen.
 * The shot field keeps png to one PNG per front screen, and run clears it whenever the front
 * changes.
 */
package com.quabelio.qckj;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.test.core.app.ApplicationProvider;
import com.lxj.xpopup.core.BasePopupView;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android would, inside Robolectric: the manifest's content providers, the Application, then the
 * manifest's MAIN/LAUNCHER activity and each activity that the screen in front starts (back on the one below when it
 * finishes), with a PNG of each screen it leaves in target/launch/. The splash ad is skipped by its close mark after
 * its PNG. Then the calls of launch.page (one a line) run in order on the screen in front: the page's calls of its
 * `android` bridge (on the nearest screen below with a page where the front one has none), and the user's and other
 * apps' parts (tap, back, wait, install, open, grant, clipboard; see README). A singleTask activity that runs already
 * comes back when it is started, and the screens above it close. Printed as they happen: each script handed to a
 * page, each toast, the texts of each dialog or popup that opens. Not a *Test class, so surefire skips it; LaunchApp
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {AppLauncher.PageWebView.class, AppLauncher.ShownToast.class})
public class AppLauncher {
    // Group 1 is the name and group 2 is everything from the first '(' to the last ')', with an
    // optional semicolon. For example "tap('ok');" gives the name tap and the arguments text 'ok'.
    private static final Pattern CALL = Pattern.compile("\\s*(\\w+)\\s*\\((.*)\\)\\s*;?\\s*");
    // A single-quoted string in which a backslash escapes the next character; group 1 still holds
    // the escapes. For example 'it\'s' gives it\'s, which call turns into it's.
    private static final Pattern ARG = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'");
    // The action that follow treats as a permission dialog, not as a screen of the app to start.
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    private Application app;
    // How long each screen that comes to the front gets to run, and how long launch waits after
    // starting and after skipping the ad.
    private long seconds;
    // Numbers the PNG files; it is incremented before use, so the first file is 1.
    private int screen;
    private Activity shot; // the front screen whose PNG is taken already
    // Head is the front screen: start pushes onto it and follow pops from it.
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    // Compared by identity; follow trims it to the windows still shown, so a dialog that closes
    // and opens again is printed again.
    private final Set<View> opened = Collections.newSetFromMap(new IdentityHashMap<>());
    // Each entry holds the requesting activity, its Integer request code and its String[] of
    // permission names; answerPermissions removes an entry once it answers it.
    private final List<Object[]> asked = new ArrayList<>(); // unanswered permission requests: activity, code, names

    @Test
    public void launch() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        example.backend.BackendServer.start(); // the app's backend on loopback; its fixed hosts go there
        device();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        System.out.println("application: " + app.getClass().getName());
        // Long.getLong gives 5 when the property is unset or not a number.
        seconds = Long.getLong("launch.seconds", 5);
        app.startActivity(launcher);
        run(Duration.ofSeconds(seconds));
        Activity splash = front();
        // The ad is skipped only when a view tagged "close" is shown and the front screen is still
        // the launcher's own activity; if the app has already moved past it, nothing is clicked.
        View skip = splash == null ? null : splash.getWindow().getDecorView().findViewWithTag("close");
        if (skip != null && skip.isShown() && splash.getComponentName().equals(launcher.getComponent())) {
            png(splash);
            System.out.println("             the user skips the ad on " + splash.getClass().getSimpleName());
            skip.performClick();
            run(Duration.ofSeconds(seconds));
        }
        String page = System.getProperty("launch.page", "");
        // An empty property gives no lines, because splitting "" would give one empty line that
        // CALL rejects.
        for (String line : page.isEmpty() ? new String[0] : page.split("\n")) {
            if (front() == null) throw new AssertionError("no screen left for " + line);
            call(line);
        }
        // After a script, one more period of seconds lets the last call take effect; without a
        // script, run has already waited.
        if (!page.isEmpty() && front() != null) run(Duration.ofSeconds(seconds));
        // png returns at once when this front screen already has its PNG, so the last screen is
        // never saved twice.
        if (front() != null) png(front());
    }

    /** A device as the app finds it on a phone: an Android id, a location fix, the manifest's content providers. */
    private void device() throws Exception {
        // A fixed Android id, so every run of the app reads the same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a6c21d84e07b5");
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5928);
        fix.setLongitude(114.3055);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix becomes the GPS provider's last known location, ready before any
        // screen asks for it.
        shadowOf(location).simulateLocation(fix);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        // Each provider is built and created with its manifest ProviderInfo before the launcher
        // activity starts.
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** One call of the list: the user's or another app's part, or else the page's call of its bridge. */
    private void call(String line) throws Exception {
        Matcher call = CALL.matcher(line);
        if (!call.matches()) throw new IllegalArgumentException("not a call: " + line);
        List<String> args = new ArrayList<>();
        Matcher arg = ARG.matcher(call.group(2));
        while (arg.find()) args.add(arg.group(1).replace("\\'", "'").replace("\\\\", "\\"));
        if (args.isEmpty() && !call.group(2).trim().isEmpty()) { // unquoted, as a shell leaves 'x'
            // For example open(.Detail, id=3) gives [".Detail", "id=3"].
            for (String part : call.group(2).split(",")) args.add(part.trim());
        }
        String name = call.group(1);
        // The screen is read before the action, so tap and back act on the screen that was in
        // front when the line began.
        Activity front = front();
        // Any other name is sent to the page's bridge, which throws when no method fits.
        if (!Arrays.asList("tap", "back", "wait", "install", "open", "grant", "clipboard").contains(name)) {
            page(name, args);
        } else {
            System.out.println("user -> " + abbreviate(line.trim()));
        }
        if (name.equals("wait")) {
            // Seconds may be fractional: wait(0.5) runs 500 ms. It returns early, so no extra
            // second of run follows.
            run(Duration.ofMillis((long) (Double.parseDouble(args.get(0)) * 1000)));
            return;
        } else if (name.equals("tap")) {
            tap(front, args.get(0));
        } else if (name.equals("back")) {
            List<View> windows = windows(front);
            View top = windows.get(windows.size() - 1).getRootView(); // a popup's key comes through its window
            // A down and then an up event, as one press of the back key.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (name.equals("install")) {
            // A PackageInfo that holds only the package name is enough for the package manager to
            // report that package as installed in later lookups.
            PackageInfo info = new PackageInfo();
            info.packageName = args.get(0);
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = args.get(0);
            shadowOf(app.getPackageManager()).installPackage(info);
        } else if (name.equals("open")) { // another app opens a screen of this app, with extras key=value
            // A leading dot is relative to the app's package: ".Detail" becomes the package name
            // followed by ".Detail"; any other name is used as the full class name.
            String type = args.get(0).startsWith(".") ? app.getPackageName() + args.get(0) : args.get(0);
            Intent intent = new Intent().setClassName(app.getPackageName(), type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (String extra : args.subList(1, args.size())) {
                String[] kv = extra.split("=", 2);
                // For example id=42 or n=-7 become int extras, and name=x becomes a String extra.
                if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
            // The intent only joins the shadow's list of started activities; follow, during the
            // run below, builds the screen.
            app.startActivity(intent);
        } else if (name.equals("grant")) {
            // The permissions are granted first, so checkSelfPermission in answerPermissions
            // reports them as granted.
            shadowOf(app).grantPermissions(args.toArray(new String[0]));
            answerPermissions(args);
        } else if (name.equals("clipboard")) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", args.get(0)));
        }
        // Gives the action a second to take effect before the next line.
        run(Duration.ofSeconds(1));
    }

    /** The page's call of the `android` object of its web view, as the page's script makes it: the front screen's page,
     * or where the front screen has none the nearest one below it (a page runs on behind the screens in front of it). */
    private void page(String name, List<String> args) throws Exception {
        WebView web = null;
        // The deque iterates from its head, so the front screen is searched first and then each
        // screen below it in turn.
        for (ActivityController<? extends Activity> below : screens) {
            if ((web = find(below.get().getWindow().getDecorView(), WebView.class)) != null) break;
        }
        if (web == null) throw new AssertionError("no screen has a web page for " + name);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        assertNotNull("the page has no `android` object", bridge);
        Method method = null;
        // A method matches on name and parameter count only, and the last one found wins; since
        // all arguments are Strings, its parameters must accept Strings.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.size()) method = m;
        }
        if (method == null) throw new IllegalArgumentException("the bridge has no " + name + "/" + args.size());
        System.out.println("page -> " + abbreviate(name + "(" + String.join(", ", args) + ")"));
        Object answer = method.invoke(bridge, args.toArray());
        if (answer != null) System.out.println("        returns " + abbreviate(answer));
    }

    /** The user taps the shown view whose id entry name, text or tag is `name`, top window first (then a view the screen
     * holds in its field `name`): a touch at its middle. */
    private void tap(Activity front, String name) throws Exception {
        List<View> windows = windows(front);
        Rect at = new Rect();
        // Counting down from windows.size(): the first pass, with i equal to the size, looks for
        // the screen's field through held, then the windows from the top down to the decor at
        // index 0.
        for (int i = windows.size(); i >= 0; i--) {
            View view = i < windows.size() ? named(windows.get(i), name, at) : held(front, name, at);
            if (view == null) continue;
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Both events share one time and one point, the middle of the view's shown part
                // from getGlobalVisibleRect, so the window's root handles them as a single tap.
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0));
            }
            return;
        }
        // The screen is saved before the failure, so its PNG shows what was there to tap.
        png(front);
        throw new AssertionError("tap: no shown view named '" + name + "' on " + front.getClass().getSimpleName());
    }

    /** The user allows the permissions: requests that the app left waiting for them get their answer. */
    private void answerPermissions(List<String> granted) {
        // The loop works on a copy because it removes entries from asked.
        for (Object[] ask : new ArrayList<>(asked)) {
            String[] names = (String[]) ask[2];
            // A request that names none of the granted permissions stays waiting.
            if (Collections.disjoint(Arrays.asList(names), granted)) continue;
            int[] results = new int[names.length];
            // Each result comes from checkSelfPermission, so a name the user did not grant is
            // reported as PERMISSION_DENIED.
            for (int i = 0; i < names.length; i++) results[i] = app.checkSelfPermission(names[i]);
            asked.remove(ask);
            // The answer goes through the activity-result path under the identifier the activity
            // uses for permission requests, so the app's permission callback gets the request
            // code, the names and the results.
            shadowOf((Activity) ask[0]).internalCallDispatchActivityResult("@android:requestPermissions:", (Integer) ask[1],
                    Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
    }

    /** Runs the screens for `time` in step with the clock (backend answers come in real time), following the app. */
    private void run(Duration time) throws Exception {
        // end can move later when a new screen comes to the front.
        long end = System.currentTimeMillis() + time.toMillis();
        Activity front = front();
        for (long last = System.currentTimeMillis(); System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            // Each pause of about 20 ms of real time advances the looper by the time that actually
            // passed, so backend replies arriving on other threads are seen in order with the
            // app's timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            follow();
            if (front() != front) { // each screen that comes to the front runs `seconds`
                front = front();
                shot = null;
                // For example, with seconds at 5, a screen that comes to the front at now runs at
                // least until now+5000; Math.max keeps a later end that is already set.
                end = Math.max(end, now + seconds * 1000);
            }
            // Stops early once no screen is left.
            if (front == null) return;
        }
    }

    /** What Android does for the app between two steps: its services, its started and finished screens. */
    private void follow() throws Exception {
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
            // Each started service gets a new controller, with onCreate and then onStartCommand
            // called with flags 0 and start id 1.
            Robolectric.buildService(type, start).create().startCommand(0, 1);
            System.out.println("service:     " + type.getName());
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (ASK.equals(next.getAction())) { // the permission dialog: the user answers with grant(...)
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                // Records the front screen and its last requested permission code, which
                // answerPermissions needs to reply.
                asked.add(new Object[] {front(), shadowOf(front()).getLastRequestedPermission().requestCode, names});
                System.out.println("permission request: " + String.join(", ", names));
            } else if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("to another app: " + next);
            } else {
                start(next);
            }
        }
        // Pops every finishing screen from the top down. Only the first one, which was in front,
        // is saved, paused and stopped; the ones below it were already stopped, so they are only
        // destroyed. The next screen is restarted and resumed only if it is not finishing too.
        for (boolean top = true; front() != null && front().isFinishing(); top = false) { // back on the one below
            ActivityController<? extends Activity> left = screens.pop();
            if (top) png(left.get());
            if (top) left.pause();
            if (front() != null && !front().isFinishing()) screens.peek().restart().resume();
            if (top) left.stop();
            left.destroy();
            if (front() == null) System.out.println("the app has no screen left");
        }
        if (front() == null) return;
        List<View> windows = windows(front());
        // Forgets windows that have closed.
        opened.retainAll(windows);
        // Index 0, the screen's own decor, is skipped, so only popups and dialogs are printed,
        // each once when it opens.
        for (View window : windows.subList(1, windows.size())) {
            if (opened.add(window)) System.out.println(describe(window) + ":  " + texts(window, new StringBuilder()));
        }
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // A singleTask activity already in the deque and not finishing is searched for from the
        // front down. The screens above it are finished and then removed by follow's next pass,
        // and it gets the intent through onNewIntent.
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> running : screens) { // it comes back; the screens above it close
                if (running.get().getClass() != type || running.get().isFinishing()) continue;
                for (ActivityController<? extends Activity> above : screens) {
                    if (above == running) break;
                    above.get().finish();
                }
                running.newIntent(intent);
                return;
            }
        }
        ActivityController<? extends Activity> below = screens.peek();
        if (below != null) png(below.get());
        // The screen below is paused before the new one is created, started and resumed, and
        // stopped after, in Android's order.
        if (below != null) below.pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        if (below != null) below.stop();
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0; // the task starts afresh
        if (clear) System.out.println("             " + type.getSimpleName() + " clears the task: the screens below close");
        // FLAG_ACTIVITY_CLEAR_TASK finishes and destroys every earlier screen; otherwise only
        // screens already finishing are removed. The loop iterates a copy because it removes from
        // screens.
        for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            if (!clear && !c.get().isFinishing()) continue;
            c.get().finish();
            c.destroy();
            screens.remove(c);
        }
        // Pushed after the cleanup, so the new screen becomes the front.
        screens.push(started);
    }

    private Activity front() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    private void png(Activity activity) throws Exception {
        if (activity == shot) return;
        shot = activity;
        List<View> dialogs = new ArrayList<>(windows(activity));
        // Keeps only dialog windows: popups, whose parent is a View, and the screen's own decor
        // are dropped, because the capture draws the activity itself.
        dialogs.removeIf(w -> w.getParent() instanceof View || w == activity.getWindow().getDecorView());
        File png = Screenshots.capture(activity, dialogs,
                new File("target/launch/" + ++screen + "-" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("screen " + screen + ":    " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : "") + " -> " + png.getPath());
    }

    /** The windows that show over an activity, bottom first: its own, its popups, then its dialogs' windows. */
    private static List<View> windows(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>(Collections.singletonList(decor));
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BasePopupView) windows.add(decor.getChildAt(i));
        }
        // WindowManagerGlobal's mViews lists the root view of every window added through the
        // window manager; it is read by reflection.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            Context c = root.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (root != decor && c == activity && root.isShown()) windows.add(root);
        }
        return windows;
    }

    private static String describe(View window) {
        // A DecorView is named after its Window's callback, and a popup after its own class,
        // giving for example "dialog AlertDialog" or "popup ..." with the popup's class name.
        Object owner = !window.getClass().getSimpleName().equals("DecorView") ? window
                : ((Window) ReflectionHelpers.getField(window, "mWindow")).getCallback();
        return (window instanceof BasePopupView ? "popup " : "dialog ") + owner.getClass().getSimpleName();
    }

    private static String texts(View view, StringBuilder out) {
        // Hidden views and everything under them are left out; texts are joined with " | ".
        if (!view.isShown()) return out.toString();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out.toString();
    }

    /** The shown view named `name` (id entry name, text or tag), the topmost of its siblings first; `at`: its shown part. */
    private static View named(View view, String name, Rect at) {
        if (!view.isShown()) return null;
        // Children are searched from the last, drawn on top, to the first, and before the view
        // itself, so the deepest topmost match wins.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = named(((ViewGroup) view).getChildAt(i), name, at);
            if (found != null) return found;
        }
        String id = null;
        try {
            // getResourceEntryName throws when an id has no resource entry.
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) { // an id made at run time has no entry
        }
        boolean text = view instanceof TextView && name.equals(((TextView) view).getText().toString().trim());
        // Matches the id entry name, the trimmed text or a tag equal to name, and only when some
        // part of the view is on screen, since getGlobalVisibleRect returns false for a fully
        // clipped view.
        return (name.equals(id) || text || name.equals(view.getTag())) && view.getGlobalVisibleRect(at) ? view : null;
    }

    /** A view made in code with no id or text (MainActivity's float icons): the front screen's field `name`, if shown. */
    private static View held(Activity front, String name, Rect at) throws IllegalAccessException {
        try {
            // getDeclaredField finds only fields declared by the activity's own class, not by its
            // superclasses.
            java.lang.reflect.Field field = front.getClass().getDeclaredField(name);
            field.setAccessible(true);
            Object view = field.get(front);
            return view instanceof View && ((View) view).isShown() && ((View) view).getGlobalVisibleRect(at) ? (View) view : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static String abbreviate(Object o) {
        String s = String.valueOf(o);
        // Output is capped at 160 characters, plus "..." when cut.
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }

    // Depth-first from the given view itself; the first match in child order is returned.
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

    /** The page's side of a web view: each script the app hands it is printed, and the page answers its callback. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            System.out.println("page <- " + abbreviate(script));
            // The callback gets "null", the result of a script with no value, posted so that it
            // runs when the main looper next idles, not during the app's own call.
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue("null"));
        }
    }

    /** Prints each toast as it shows. */
    @Implements(Toast.class)
    public static class ShownToast extends ShadowToast {
        @Implementation
        @Override
        protected void show() {
            super.show();
            String text = ShadowToast.getTextOfLatestToast();
            // When the toast has no text set, the text comes from the first TextView in the
            // toast's own view.
            View view = ShadowToast.getLatestToast().getView(); // a toast with its own view: the text that it shows
            if (text == null && view != null) text = String.valueOf(find(view, TextView.class).getText());
            System.out.println("toast:  " + text);
        }
    }
}
