package com.ralrevel.common_eval_sdk.log;

import com.ralrevel.ht_auction.data.Constants;

/** Debug logging is on in internal (test) builds. */
public final class LogConfig {
    public static final boolean isDebug = Constants.isInternalApk();
    public static boolean enabled = isDebug;
}
