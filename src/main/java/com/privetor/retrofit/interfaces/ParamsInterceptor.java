/*
 * Takes a parameter map and returns the map to use in its place.
 */
package com.privetor.retrofit.interfaces;

import java.util.Map;

public interface ParamsInterceptor {
    Map<String,String> checkParams(Map<String, String> sourceMap);
}
