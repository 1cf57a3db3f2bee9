/*
 * Supplies a host and a parameter map that describe a request target.
 */
package com.privetor.retrofit.interfaces;

import java.util.Map;

public interface HttpTarget {
    Map<String,String> getParams();
    String getHost();
}
