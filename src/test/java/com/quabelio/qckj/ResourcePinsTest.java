/*
 * Resolves resource ids taken from several modules' R classes against the app's merged resources.
 * Each id must map to the expected type and entry name, so an id number that no longer matches its
 * resource fails here.
 */
package com.quabelio.qckj;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numbers in the committed R.java files name real resources of the app's resources apk. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {
    @Test
    public void committedRIdsNameTheirResources() {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        assertEquals("drawable/wm_ad_txt_logo", name(res, com.wm.tobid.R.drawable.wm_ad_txt_logo));
        assertEquals("xml/csj_file_paths", name(res, com.quabelio.qckj.ad.R.xml.csj_file_paths));
        assertEquals("layout/native_ad_item_small", name(res, com.quabelio.qckj.gromore.R.layout.native_ad_item_small));
        assertEquals("id/img_poster", name(res, com.quabelio.qckj.gromore.R.ViewIds.img_poster));
        assertEquals("mipmap/qiming_icon_platform_icon",
                name(res, com.nordatra.ad.tobid.qiming.R.mipmap.qiming_icon_platform_icon));
        assertEquals("style/PictureDialog", name(res, com.quabelio.qckj.djx.R.style.PictureDialog));
    }

    /**
     * Builds "type/entry", for example "drawable/wm_ad_txt_logo". For an id that names no
     * resource, Resources throws NotFoundException, which fails the test at that line.
     */
    private static String name(Resources res, int id) {
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
