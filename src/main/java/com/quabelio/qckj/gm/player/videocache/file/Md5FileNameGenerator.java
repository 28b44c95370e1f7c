/*
 * Builds a file name from the url's computeMD5 result, adding a short trailing extension when the
 * url has one.
 */
package com.quabelio.qckj.gm.player.videocache.file;

import android.text.TextUtils;

import com.quabelio.qckj.gm.player.videocache.ProxyCacheUtils;

public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // Keeps the text after the last dot only if that dot follows the last slash and at most
        // four characters come after it: "/v.mp4" gives "mp4", "/v.mp4?x=1" gives none.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }
        return extension;
    }

}
