/*
 * Robolectric tests of the screens opened over MainActivity. Before each test, a backend is
 * started and the main activity is set up, and its web view's pending startup evaluation is
 * answered. That web view stays the target of later JavaScript calls. Each test drives a screen or
 * the main web view's WebViewClient. It then asserts on the last URL loaded, on the last script
 * the main web view evaluated, and on the next activity started. The backend is stopped after each
 * test, while the activities are left as they are.
 */
package com.quabelio.qckj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import com.common.utils.AdManager;
import example.backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.lang.reflect.Proxy;

/** The screens the page opens over the main screen: a second web page and the "red envelope received" screen. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private WebView mainWeb;

    private BackendServer backend;

    @Before
    public void openMain() throws Exception {
        // Started before the activity is set up and stopped in close, so each test gets its own
        // backend.
        backend = BackendServer.start();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // Taken through the web helper, which reads the first child of the rlWeb container.
        mainWeb = web(main);
        shadowOf(mainWeb).getLastEvaluatedJavascriptCallback().onReceiveValue("null"); // the page answers minimum()
    }

    @After
    public void close() {
        backend.stop();
    }

    /** CommonWebActivity loads its weburl with the same bridge; closing it tells the main page (cocosCallback), and
     * the page callbacks of the screens above go to the main page again. */
    @Test
    public void secondPageLoadsItsUrlAndReportsItsClose() {
        // Pausing main first gives the same lifecycle order as a real screen opened on top of it.
        mainController.pause();
        ActivityController<CommonWebActivity> second = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("weburl", "https://app.example/qc/shop/#/rule")).setup();
        WebView web = web(second.get());
        assertEquals("https://app.example/qc/shop/#/rule", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
        // The second page's startup evaluation is answered in the same way as the main one.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        second.pause().stop().destroy();
        mainController.resume();
        // Idling the main looper lets work posted during the close and resume run before the
        // assertion reads the main web view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cocosCallback('')", shadowOf(mainWeb).getLastEvaluatedJavascript());
        // Sent after the second screen is destroyed, so the evaluation landing on mainWeb shows
        // that calls go to the main page again.
        AdManager.getInstance().callJs("onRedEnvelopeClose", "");
        assertEquals("onRedEnvelopeClose('')", shadowOf(mainWeb).getLastEvaluatedJavascript());
    }

    /** A link on the shop's own host loads beside the bridge; a link off it goes to the browser instead. */
    @Test
    public void onlyTheShopsOwnLinksLoadInTheBridgedPage() {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/page"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a resolver only for this exact view intent, so that the off-host link has an
        // activity to start and the test can read it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(browse, browser);
        android.webkit.WebViewClient client = shadowOf(mainWeb).getWebViewClient();
        client.shouldOverrideUrlLoading(mainWeb, request("https://app.example/qc/shop/#/rule"));
        assertEquals("https://app.example/qc/shop/#/rule", shadowOf(mainWeb).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(mainWeb, request("https://other.example/page"));
        // The last loaded URL is still the on-host one, which shows the off-host link was not
        // loaded in the web view.
        assertEquals("https://app.example/qc/shop/#/rule", shadowOf(mainWeb).getLastLoadedUrl());
        // Only the data URI is compared, not the target package.
        assertEquals(browse.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    /**
     * The proxy answers getUrl and returns null for every other method. A call to one with a
     * primitive return type would throw, so the client under test may use only getUrl.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    /** Coins and amount from the json extra (sum in 1/10000 yuan); withdraw returns to the main page's withdraw. */
    @Test
    public void receivedEnvelopeShowsItsAmounts() {
        ReceiveRedEnvelopeActivity red = open("{\"state\":1,\"unclaimed_coins\":\"1200\",\"sum\":\"12345\",\"blessing_bag_coins\":\"300\"}", "Tom");
        assertEquals("1200", text(red, R.id.re_coins_tv));
        assertEquals("金币", text(red, R.id.coin_text));
        // 12345 / 10000 = 1.2345, shown with two decimals as 1.23.
        assertEquals("获得金额1.23元", text(red, R.id.re_get_coins));
        assertEquals("获得300福袋金币", text(red, R.id.re_get_bag_coins));
        assertEquals("Tom", text(red, R.id.re_name_tv));
        // The helper always passes an empty avatar, and here the head image is hidden.
        assertEquals(View.GONE, red.findViewById(R.id.re_head_img).getVisibility());
        red.findViewById(R.id.to_goWithdrawMoney).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(red).getNextStartedActivity().getComponent().getClassName());
        // Withdraw starts MainActivity, and the call reaches mainWeb from the @Before setup.
        assertEquals("goWithdrawMoney('')", shadowOf(mainWeb).getLastEvaluatedJavascript());
    }

    /** Nothing left to claim: the lucky-bag coins are shown instead; "keep receiving" closes and tells the page. */
    @Test
    public void onlyLuckyBagCoinsAndClose() {
        ReceiveRedEnvelopeActivity red = open("{\"state\":1,\"unclaimed_coins\":\"0\",\"sum\":\"500\",\"blessing_bag_coins\":\"300\"}", null);
        // With unclaimed_coins 0, the lucky-bag coins 300 move into the main coins field and its
        // label changes.
        assertEquals("300", text(red, R.id.re_coins_tv));
        assertEquals("福袋金币", text(red, R.id.coin_text));
        assertEquals(View.GONE, red.findViewById(R.id.re_get_bag_coins).getVisibility());
        // A null name hides the name view.
        assertEquals(View.GONE, red.findViewById(R.id.re_name_tv).getVisibility());
        red.findViewById(R.id.re_keep_receive_iv).performClick();
        assertTrue(red.isFinishing());
        assertEquals("onRedEnvelopeClose('')", shadowOf(mainWeb).getLastEvaluatedJavascript());
    }

    private static ReceiveRedEnvelopeActivity open(String json, String name) {
        // The avatar is always empty, and name may be null.
        Intent intent = new Intent().putExtra("json", json).putExtra("avatar", "").putExtra("name", name);
        return Robolectric.buildActivity(ReceiveRedEnvelopeActivity.class, intent).setup().get();
    }

    private static String text(ReceiveRedEnvelopeActivity red, int id) {
        return ((TextView) red.findViewById(id)).getText().toString();
    }

    private static WebView web(BaseWebActivity<?> screen) {
        return (WebView) ((ViewGroup) screen.findViewById(R.id.rlWeb)).getChildAt(0);
    }
}
