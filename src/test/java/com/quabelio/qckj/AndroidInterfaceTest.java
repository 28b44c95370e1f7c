/*
 * Exercises the shop page's JavaScript bridge in MainActivity without running any script: the
 * object registered as android is fetched from the WebView's shadow and its methods are called
 * directly. Methods that answer synchronously are checked by their return value. The others answer
 * by evaluating a callback in the page, which lastJs reads as the WebView's last evaluated
 * JavaScript, so each check must follow the call that produced it. A BackendServer runs around
 * every test, idle moves the main looper clock for posted or timed work, and startAds resets the
 * ad singletons before the ad tests.
 */
package com.quabelio.qckj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.common.utils.SPUtils;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.RewardAdSdk;
import com.quabelio.qckj.ad.ThirdAdSdk;
import java.lang.reflect.Field;
import com.quabelio.qckj.utils.SharedPreferencesUtil;
import com.quabelio.qckj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.time.Duration;
import java.util.List;
import org.json.JSONObject;
import example.backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop page's bridge (window.android), called as the page's script calls it; the answers are what the app
 * evaluates in the page. */
@RunWith(RobolectricTestRunner.class)
public class AndroidInterfaceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MainActivity main;
    private WebView web;
    /**
     * Held as the concrete interface class so that the bridge methods can be called as the page
     * calls them.
     */
    private BaseWebActivity.AndroidInterface page;

    private BackendServer backend;

    @Before
    public void open() throws Exception {
        backend = BackendServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView is expected as the first child of rlWeb.
        web = (WebView) ((ViewGroup) main.findViewById(R.id.rlWeb)).getChildAt(0);
        page = (BaseWebActivity.AndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    @After
    public void close() {
        backend.stop();
    }

    @Test
    public void appAndDeviceInfo() throws Exception {
        // getAppInfo returns its JSON directly, unlike getDeviceInfo, which answers through a
        // callback.
        JSONObject info = new JSONObject(page.getAppInfo());
        assertEquals(2, info.getInt("appId"));
        // The icon comes as Base64 without line breaks; decoding it into a bitmap with a positive
        // width shows that it holds an image.
        byte[] icon = Base64.decode(page.getAppIconBase64(), Base64.NO_WRAP);
        assertTrue(BitmapFactory.decodeByteArray(icon, 0, icon.length).getWidth() > 0);
        page.getDeviceInfo();
        String js = lastJs();
        assertTrue(js, js.startsWith("getDeviceInfocallback('{") && js.endsWith("}')"));
        // Strips the callback name and opening quote from the front, and the closing quote and
        // parenthesis, two characters, from the end.
        JSONObject device = new JSONObject(js.substring("getDeviceInfocallback('".length(), js.length() - 2));
        assertEquals("1.8.1", device.getString("appVersion"));
        assertTrue(device.has("brand") && device.has("isRoot") && device.has("storage"));
        page.getTextLabel();
        assertEquals("getTextLabelCallback('fdf6cdc8b176b226b1ef82c')", lastJs());
    }

    /** userInfo keeps the session in both stores, tells the notification, and fills the user bar. */
    @Test
    public void userInfoKeepsTheSessionAndShowsTheUser() {
        // userInfo takes the user JSON and the token as separate arguments.
        page.userInfo("{\"id\":1001,\"is_guide\":1,\"nickname\":\"Tester\",\"status\":1,\"coins\":52000,\"bag_coins\":3100}", "tok-9");
        // idle(0) runs the work that userInfo posts without moving the clock.
        idle(0);
        assertEquals("tok-9", SPUtils.getString("token"));
        assertEquals(1001, SPUtils.getIntDefault("userId", 0));
        // The token must land both in SPUtils and in SharedPreferencesUtil.
        assertEquals("tok-9", SharedPreferencesUtil.getInstance().getString("token", ""));
        // The notification update is a broadcast whose balance comes from coins and whose earnings
        // come from bag_coins, both as strings.
        Intent update = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.example.UPDATE_NOTIFICATION".equals(i.getAction())).findFirst().get();
        assertEquals("52000", update.getStringExtra("balance"));
        assertEquals("3100", update.getStringExtra("earnings"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutUser).getVisibility());
        assertEquals("Tester", text(R.id.tvName));
        // The user id 1001 is shown as P1001 after the label.
        assertEquals("用户Id:P1001", text(R.id.tvCode));
        assertEquals("3100", text(R.id.tvGoldNum2));
    }

    /** The gallery count needs the media permission: refused, the page gets -1; granted, the count. */
    @Test
    public void galleryCountAsksForThePicturesFirst() {
        page.getGalleryCount();
        // The permission request runs through a fragment tagged permissions; the test feeds it the
        // result by hand, with request code 1.
        Fragment ask = main.getSupportFragmentManager().findFragmentByTag("permissions");
        ask.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_MEDIA_IMAGES},
                new int[] {PackageManager.PERMISSION_DENIED});
        // A refusal answers -1 rather than a count.
        assertEquals("getGalleryCountCallback('-1')", lastJs());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        page.getGalleryCount();
        // Once the permission is granted, the answer is the count, which is 0 here.
        assertEquals("getGalleryCountCallback('0')", lastJs());
    }

    /** Without a location permission the page gets the error's code and its message. */
    @Test
    public void devicePosWithoutPermissionAnswersTheError() {
        page.getDevicePos();
        idle(0);
        // The error is a single string, the code and the message separated by a comma, inside a
        // JSON object.
        assertEquals("getDeviceposcallback('{\"error\":\"12,缺少定位权限\"}')", lastJs());
    }

    /** Each answer is one call of the page's function, its argument quoted and escaped; long clipboard text is "error". */
    @Test
    public void clipboardAnswersOneEscapedCall() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "it's 8"));
        page.getClipboardData();
        // The single quote is escaped with a backslash, so the quoted JavaScript argument stays
        // intact.
        assertEquals("ClipboardDatacallback('it\\'s 8')", lastJs());
        // getShopClipboardData returns the raw text, with no escaping and no callback.
        assertEquals("it's 8", page.getShopClipboardData());
        // 41 characters, forty digits and an x, are answered with error instead of the text.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "0123456789012345678901234567890123456789x"));
        page.getClipboardData();
        assertEquals("ClipboardDatacallback('error')", lastJs());
        page.clearClipboard();
        // After clearClipboard, the clipboard text reads as empty.
        assertEquals("", page.getShopClipboardData());
    }

    /** Pages and screens the page opens. */
    @Test
    public void navigationOpensTheScreens() {
        page.skipWebPage("https://app.example/qc/shop/#/rule");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // Web pages open in CommonWebActivity with the address under the weburl extra.
        assertEquals("https://app.example/qc/shop/#/rule", web.getStringExtra("weburl"));
        page.receiveWXredCallback("{\"sum\":\"100\"}");
        Intent red = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveRedEnvelopeActivity.class.getName(), red.getComponent().getClassName());
        assertEquals("{\"sum\":\"100\"}", red.getStringExtra("json"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for this exact intent lets the ACTION_VIEW that openUrl sends
        // resolve in Robolectric's package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/help")), browser);
        page.openUrl("https://guide.example/help");
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        page.finishPage();
        // finishPage finishes the main activity itself.
        assertTrue(main.isFinishing());
    }

    /** A reward video asked by the page: its reward and its close each answer close_ad. */
    @Test
    public void rewardVideoAnswersThePage() throws Exception {
        // Ad loaders are rebuilt first, so ad state from earlier tests in the JVM does not carry
        // over.
        startAds();
        page.showRewardAdCommon("1001", "{\"scene\":\"sign\"}");
        // Eight seconds of looper time let the video load and play through to its reward.
        idle(8);
        String js = lastJs();
        // The reward answers close_ad with a JSON argument; the close below answers close_ad again
        // with an empty one.
        assertTrue(js, js.startsWith("close_ad('{") && js.endsWith("}')"));
        // The video's close control is found by its close tag anywhere under the window's decor
        // view.
        View close = main.getWindow().getDecorView().findViewWithTag("close");
        assertNotNull(close);
        close.performClick();
        idle(1);
        assertEquals("close_ad('')", lastJs());
    }

    /** showad: the reward is kept until the video is closed, then handed to the page and cleared. */
    @Test
    public void showadHandsTheRewardOverOnClose() throws Exception {
        startAds();
        page.showad("1001", "{}");
        idle(8);
        // Until the close, the reward waits in SPUtils under rewardJson.
        assertTrue(SPUtils.getString("rewardJson").startsWith("{"));
        main.getWindow().getDecorView().findViewWithTag("close").performClick();
        idle(1);
        assertEquals("", SPUtils.getString("rewardJson"));
        // On this path the close answers click_ad, not close_ad.
        assertEquals("click_ad('')", lastJs());
    }

    /** The page's banner: a native ad in the banner slot; its show reaches the page as set_show_banner_Ad. */
    @Test
    public void bannerShowReachesThePage() throws Exception {
        startAds();
        page.show_banner_Ad();
        idle(3);
        // Exactly one ad view must have been added to flAd.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.flAd)).getChildCount());
        // The callback name is followed by a space before the parenthesis, and the check keeps
        // that space.
        assertTrue(lastJs(), lastJs().startsWith("set_show_banner_Ad ('{"));
    }

    /** The information ad under the page: shown with its ad on "1" (set_information_Ad), removed on "0". */
    @Test
    public void informationAdFollowsThePage() throws Exception {
        startAds();
        // The value "1" shows the rlEarnMoney area and loads an ad into informationAd.
        page.enableInformation("1");
        idle(3);
        ViewGroup ad = main.findViewById(R.id.informationAd);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlEarnMoney).getVisibility());
        assertEquals(1, ad.getChildCount());
        assertTrue(lastJs(), lastJs().startsWith("set_information_Ad('{"));
        // The value "0" hides the area and removes the ad at once, with no idle in between.
        page.enableInformation("0");
        assertEquals(View.GONE, main.findViewById(R.id.rlEarnMoney).getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    /** Reward popup, invite sharing and cache from the page: the popup's cancel answers onRedEnvelopeReceiveClose, the
     * invite's link is copied, clearCache empties the page's disk cache. */
    @Test
    public void rewardPopupSharingAndCache() {
        // Shows the reward popup for the given JSON; its cancel button is then found under the
        // decor view.
        page.showRewardRed("{\"state\":1,\"unclaimed_coins\":\"100\",\"sum\":\"500\",\"blessing_bag_coins\":\"20\"}");
        idle(1);
        View decor = main.getWindow().getDecorView();
        decor.findViewById(R.id.btnCancel).performClick();
        idle(1);
        assertEquals("onRedEnvelopeReceiveClose('')", lastJs());

        page.shrePage("{\"nickname\":\"Tester\",\"user_code\":\"P1001\",\"url\":\"https://app.example/i/1001\"}");
        idle(1);
        // llCopyLink copies the invite url, which is read back through the bridge.
        decor.findViewById(R.id.llCopyLink).performClick();
        assertEquals("https://app.example/i/1001", page.getShopClipboardData());

        // An entry in the YDHBP disk cache must be gone after clearCache.
        CacheDiskUtils.getInstance("YDHBP").put("page", "cached");
        page.clearCache();
        assertNull(CacheDiskUtils.getInstance("YDHBP").getString("page"));
    }

    /** WeChat: sign-in needs the WeChat app; the mini-program launch carries the page's program; the invite card goes
     * to a chat as a picture; WeChat's answer (through WXEntryActivity) reaches the page as wx_login_callback. */
    @Test
    public void weChatRequestsAndItsAnswer() {
        // WXAPIFactory.sent() keeps every request sent in this JVM and is read by position: auth
        // first, then the mini-program launch, then the share.
        List<BaseReq> sent = WXAPIFactory.sent();
        sent.clear(); // requests of earlier tests in this JVM
        page.getAppOpenid();
        // Without the WeChat package installed, sign-in only shows a toast and sends nothing.
        idle(0);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once com.tencent.mm is installed in the package manager, the same call sends its
        // request.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        page.getAppOpenid();
        // The page's userName and path go into the launch, and its type of 1 is expected to become
        // MINIPROGRAM_TYPE_PREVIEW.
        page.wx_login("{\"userName\":\"gh_shop\",\"path\":\"pages/login\",\"type\":1}");
        idle(0);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        WXLaunchMiniProgram.Req mini = (WXLaunchMiniProgram.Req) sent.get(1);
        assertEquals("gh_shop", mini.userName);
        assertEquals("pages/login", mini.path);
        assertEquals(WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW, mini.miniprogramType);

        page.shrePage("{\"nickname\":\"Tester\",\"user_code\":\"P1001\",\"url\":\"https://app.example/i/1001\"}");
        idle(1);
        main.getWindow().getDecorView().findViewById(R.id.llWxShare).performClick(); // the invite card as a picture
        idle(1);
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(2);
        // The test expects scene 0 for the invite card sent to a chat.
        assertEquals(0, share.scene);
        // The picture is sent as bytes; any non-empty data passes.
        assertTrue(((WXImageObject) share.message.mediaObject).imageData.length > 0);

        // WeChat's answer is replayed by starting WXEntryActivity with a miniprogram intent whose
        // extMsg reaches the page.
        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("type", "miniprogram").putExtra("extMsg", "ok-1001")).setup();
        idle(0);
        assertEquals("wx_login_callback('ok-1001')", lastJs());
    }

    /** WeChat's sign-in answer: its code gets the user's info from WeChat's sign-in service (through the backend
     * redirect) to the page; a code WeChat never issued gets WeChat's error. */
    @Test
    public void weChatSignInGivesTheUsersInfo() throws Exception {
        // signIn waits until the last evaluated JavaScript changes, because the code is exchanged
        // over the network.
        signIn("auth-tester");
        String js = lastJs();
        JSONObject info = new JSONObject(js.substring("getAppOpenidcallback('".length(), js.length() - 2));
        assertEquals("tester", info.getString("nickname"));
        // Only the first letter of the openid is checked.
        assertTrue(info.getString("openid").startsWith("o"));
        signIn("forged");
        // The errcode 40029 is handed to the page inside the same callback as a success would be.
        assertTrue(lastJs(), lastJs().startsWith("getAppOpenidcallback('") && lastJs().contains("\"errcode\":40029"));
    }

    private void signIn(String code) {
        // The previous answer is kept so that the wait below ends only on a new one.
        String before = lastJs();
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", "auth").putExtra("code", code)).setup();
        // awaitMain polls on the main looper until a different callback has been evaluated.
        com.common.MainLooperKt.awaitMain(() -> lastJs() != null && !lastJs().equals(before));
    }

    /** The ad start of the splash screen, in a new process (the ad facades' shared loaders not made yet). */
    private void startAds() throws Exception {
        // Clears the static mRewardAdSdk and mNativeAdSdk fields by reflection so that init builds
        // new loaders, as a fresh process would.
        for (Class<?> facade : new Class<?>[] {RewardAdSdk.class, NativeAdSdk.class}) {
            Field shared = facade.getDeclaredField(facade == RewardAdSdk.class ? "mRewardAdSdk" : "mNativeAdSdk");
            shared.setAccessible(true);
            shared.set(null, null);
        }
        // Starts the ad SDKs as the splash screen does, with 53002 and a null third argument, then
        // gives initialisation one second of looper time.
        ThirdAdSdk.INSTANCE.init(main, "53002", null);
        idle(1);
    }

    private String lastJs() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // Advances the main looper clock by the given number of seconds and runs every task that
        // falls due; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
