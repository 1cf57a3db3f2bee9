/*
 * One method returns the setup values as a raw Map, so callers cast the keys and values
 * themselves.
 */
package com.ralrevel.common_eval_sdk.params;

import java.util.Map;

/** Gives the parameters a component is set up with. */
public interface ParamsProvider {
    Map getParams();
}
