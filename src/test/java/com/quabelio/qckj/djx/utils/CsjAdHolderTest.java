/*
 * Shows that CsjAdHolder.init starts the short-drama SDK. After an init with an empty site id,
 * DJXSdk reports no successful start. After CsjAdHolder.init on the same application context, it
 * reports success.
 */
package com.quabelio.qckj.djx.utils;

import static com.quabelio.qckj.djx.DramaFragmentTest.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.bytedance.sdk.djx.DJXSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsjAdHolderTest {
    @Test
    public void thePangleStartStartsTheShortDramaSdk() {
        Context app = ApplicationProvider.getApplicationContext();
        DJXSdk.init(app, "");
        DJXSdk.start(null);
        idle();
        // The empty site id makes this start fail, so the later success can only come from
        // CsjAdHolder.
        assertFalse(DJXSdk.isStartSuccess());
        CsjAdHolder.INSTANCE.init(app);
        idle();
        assertTrue(DJXSdk.isStartSuccess());
    }
}
