/*
 * Always returns a new empty map, ignoring the url, so no headers are added.
 */
package com.quabelio.qckj.gm.player.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {
    @Override
    public Map<String, String> addHeaders(String url){
        return new HashMap<String, String>();
    }
}
