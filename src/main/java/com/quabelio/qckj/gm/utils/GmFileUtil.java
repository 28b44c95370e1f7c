/*
 * Gives the app-specific external folder for GM downloads and forwards name hashing to
 * ProxyCacheUtils.computeMD5.
 */
package com.quabelio.qckj.gm.utils;

import com.blankj.utilcode.util.Utils;
import com.quabelio.qckj.gm.player.videocache.ProxyCacheUtils;

import java.io.File;

/**
 * Where the GM downloads go (covered by the app's FileProvider, res/xml/app_file_paths.xml) and the md5 of their names.
 */
public class GmFileUtil {

    public static String getDownloadDirPath() {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), "gm_download");
        // Every call runs this; the result of mkdirs is ignored, so it also does nothing when the
        // folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String md5(String value) {
        return ProxyCacheUtils.computeMD5(value);
    }
}
