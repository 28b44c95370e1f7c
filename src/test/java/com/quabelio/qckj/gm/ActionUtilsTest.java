/*
 * Checks what ActionUtils.click does with a GM ad fetched from the loopback backend. A landing
 * slot starts WebActivity and pings the click URL, and a download slot yields an install intent on
 * every click. DownLoadUtils must also report failures through its listener. Every test first
 * calls GmServer.start so the qckj.backend property points at the shared server. Every wait goes
 * through GmServer.await, which also runs the main looper where callbacks are posted.
 */
package com.quabelio.qckj.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.common.web.WebActivity;
import com.quabelio.qckj.gm.base.GmAdBaseLoader;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.config.GmConfig;
import com.quabelio.qckj.gm.utils.ActionUtils;
import com.quabelio.qckj.gm.utils.DownLoadUtils;

import example.backend.GmBidServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs 7 and 8: a click on a GM ad opens its landing page or downloads and installs its app. */
@RunWith(RobolectricTestRunner.class)
public class ActionUtilsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        GmServer.start();
    }

    /**
     * Requests a banner ad for the slot and waits until success has filled the reference; fail
     * throws with the server's message from inside the callback.
     */
    private GmAd load(String slot) throws Exception {
        AtomicReference<GmAd> ad = new AtomicReference<>();
        new GmAdBaseLoader().request(app, GmConfig.TYPE_BANNER, slot, new GmAdBaseLoader.OnResponseListener() {
            @Override
            public void success(GmAd gmAd) {
                ad.set(gmAd);
            }

            @Override
            public void fail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        GmServer.await(() -> ad.get() != null);
        return ad.get();
    }

    @Test
    public void clickOpensTheLandingPageAndPingsTheClickUrl() throws Exception {
        GmAd ad = load("landing_slot");
        ActionUtils.click(app, ad.request_id, ad.ad_slots.get(0));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ad.ad_slots.get(0).page_url, started.getStringExtra("url"));
        // WebActivity is started from the application context rather than an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The ping is matched as the exact log line, including the request id and the trailing
        // 100, and is polled because it may land after click has returned.
        GmServer.await(() -> GmBidServer.EVENTS.contains("click " + ad.request_id + " 100"));
    }

    @Test
    public void downloadAdIsDownloadedAndInstalledEachTimeAfresh() throws Exception {
        GmAd ad = load("download_slot");
        // Two clicks on the same ad: each must start its own install intent, and the file check
        // below shows the second download replaced the first instead of adding a file.
        for (int i = 0; i < 2; i++) {
            ActionUtils.click(app, ad.request_id, ad.ad_slots.get(0));
            // peek leaves the intent queued, so the following getNextStartedActivity still returns
            // it.
            GmServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is handed to the installer by a content URI, not a file path.
            assertEquals("content", install.getData().getScheme());
        }
        File[] files = new File(app.getExternalFilesDir(null), "gm_download").listFiles();
        // One file in gm_download after two clicks, holding the text the server sends for
        // download_slot.
        assertEquals(1, files.length);
        assertEquals("GM placeholder package, slot=download_slot", new String(Files.readAllBytes(files[0].toPath())));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        AtomicReference<String> failure = new AtomicReference<>();
        // GmServer.start is called here only for its base URL; the target file lies in a directory
        // that does not exist, so the listener is expected to get OnFailure.
        DownLoadUtils.getInstance().download(GmServer.start() + "/none", new File("/nonexistent/dir/x.apk"), new DownLoadUtils.DownLoadListener() {
            @Override
            public void progress(DownLoadUtils.ProgressInfo item) {
            }

            @Override
            public void OnSuccess() {
                failure.set("success");
            }

            @Override
            public void OnFailure(String s) {
                failure.set(s);
            }
        });
        GmServer.await(() -> failure.get() != null);
        // The reported text doubles as the assertion message, so a wrong outcome (including
        // "success") shows what the listener received.
        assertTrue(failure.get(), failure.get().startsWith("下载失败"));
    }
}
