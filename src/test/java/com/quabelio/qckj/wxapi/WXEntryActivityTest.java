/*
 * Opens WXEntryActivity with three intents whose extras carry the answers, and collects what it
 * posts on EventBus. Both subscriber methods append to one list, so the checks cover count, order
 * and event type together. The test registers before it runs and unregisters afterwards, so the
 * default bus does not keep this instance.
 */
package com.quabelio.qckj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.common.event.WxLoginCallbackBean;
import com.common.event.WxPayLoginCallbackBean;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Shared by both subscribers, so the order holds across the two event types.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onLogin(WxLoginCallbackBean bean) {
        posted.add(bean);
    }

    @Subscribe
    public void onSignIn(WxPayLoginCallbackBean bean) {
        posted.add(bean);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** WeChat's answers as WeChat opens the entry screen with them: sign-in code, mini-program message, cancel. */
    @Test
    public void answersOfWeChatBecomeTheAppsEvents() {
        // An auth answer is expected to post WxPayLoginCallbackBean carrying its code, and the
        // screen finishes itself.
        WXEntryActivity entry = open(new Intent().putExtra("type", "auth").putExtra("code", "auth-code-1"));
        assertTrue("the entry screen closes itself", entry.isFinishing());
        // A miniprogram answer is expected to post WxLoginCallbackBean with extMsg as its code.
        open(new Intent().putExtra("type", "miniprogram").putExtra("extMsg", "{\"login\":\"ok\"}"));
        // An auth answer with errCode -2 is expected to post nothing, which leaves the count at 2.
        open(new Intent().putExtra("type", "auth").putExtra("errCode", -2).putExtra("code", "cancelled"));

        assertEquals(2, posted.size());
        assertEquals("auth-code-1", ((WxPayLoginCallbackBean) posted.get(0)).getCode());
        assertEquals("{\"login\":\"ok\"}", ((WxLoginCallbackBean) posted.get(1)).getCode());
    }

    private static WXEntryActivity open(Intent answer) {
        // setup runs create, start and resume, so the activity has handled the intent before it is
        // returned.
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }
}
