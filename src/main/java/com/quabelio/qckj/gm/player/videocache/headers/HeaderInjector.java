/*
 * Supplies extra request headers per url; by its contract, null or an empty map means none.
 */
package com.quabelio.qckj.gm.player.videocache.headers;

import java.util.Map;

public interface HeaderInjector {

    /**
     * Returns additional headers for the request
     *
     * @return headers for the request - null or empty map should be returned there are no additional headers
     */
    Map<String, String> addHeaders(String url);

}
