/*
 * Checks four XPopup screens on a plain activity: PopAnnouncement with JSON or plain text,
 * UpdateDialog's version line and store intent, and PopRewardLoading closing itself. Each popup is
 * shown before findViewById, so its views exist.
 */
package com.quabelio.qckj.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.quabelio.qckj.R;
import com.quabelio.qckj.bean.UpdateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopAnnouncementTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void announcementShowsTheTitleAndContentOfItsJson() {
        // JSON input: its title and content fields go to their own text views, and the ok button
        // dismisses.
        PopAnnouncement pop = new PopAnnouncement("{\"title\":\"停服公告\",\"content\":\"今晚维护\"}", activity);
        pop.show(activity);
        assertTrue(pop.isShow());
        assertEquals("停服公告", ((TextView) pop.findViewById(R.id.tvAnnouncementTitle)).getText().toString());
        assertEquals("今晚维护", ((TextView) pop.findViewById(R.id.tvAnnouncementContent)).getText().toString());
        pop.findViewById(R.id.tvAnnouncementOk).performClick();
        assertFalse(pop.isShow());
    }

    @Test
    public void plainTextAnnouncementIsShownAsIs() {
        // A string that is not this JSON gets the title 公告, with the whole string as content.
        PopAnnouncement pop = new PopAnnouncement("明天放假", activity);
        pop.show(activity);
        assertEquals("公告", ((TextView) pop.findViewById(R.id.tvAnnouncementTitle)).getText().toString());
        assertEquals("明天放假", ((TextView) pop.findViewById(R.id.tvAnnouncementContent)).getText().toString());
    }

    @Test
    public void updateOpensTheStorePage() {
        // The version sits under andior.key, the field names UpdateBean maps; 1.2.0 becomes "发现新版本
        // V1.2.0".
        UpdateBean bean = new Gson().fromJson("{\"andior\":{\"key\":\"1.2.0\"}}", UpdateBean.class);
        UpdateDialog dialog = new UpdateDialog(activity, bean);
        new XPopup.Builder(activity).asCustom(dialog).show();
        assertEquals("发现新版本 V1.2.0", ((TextView) dialog.findViewById(R.id.tvUpdateVersion)).getText().toString());
        dialog.findViewById(R.id.tvUpdateOk).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShow());
    }

    @Test
    public void rewardLoadingClosesItself() {
        PopRewardLoading pop = new PopRewardLoading(activity);
        new XPopup.Builder(activity).asCustom(pop).show();
        // The first idle lets the show run, and the popup is still up at this point.
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isShow());
        // Another 1.5 seconds of looper time and it has dismissed itself, so its delay lies within
        // that window.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(pop.isShow());
    }
}
