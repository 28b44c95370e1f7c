/*
 * Maps a video url to its cache file, cacheDir/c_video/<md5 of url>, creating the folder first. It
 * returns a one-entry map from that file to true only when it is a regular file holding at least
 * one byte, so callers read the flag rather than assume the file exists.
 */
package com.open.ad.polyunion;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/** The cached copy of a creative's video: its file, and whether it is complete. */
public class FileCacheUtil {
    public static HashMap<File, Boolean> queryCache(Context context, String url) {
        File dir = new File(context.getCacheDir(), "c_video");
        dir.mkdirs();
        File f = new File(dir, Md5Util.md5(url));
        HashMap<File, Boolean> m = new HashMap<>();
        m.put(f, f.isFile() && f.length() > 0);
        return m;
    }
}
