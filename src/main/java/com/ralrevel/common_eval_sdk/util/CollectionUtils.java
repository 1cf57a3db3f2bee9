/*
 * Supplies per-URL request headers, returning the same empty, immutable map for every URL.
 */
package com.ralrevel.common_eval_sdk.util;

import java.util.Collections;
import java.util.Map;

/** The extra headers of the video cache's downloads: none. */
public final class CollectionUtils {
    public Map<String, String> addHeaders(String url) {
        return Collections.emptyMap();
    }
}
