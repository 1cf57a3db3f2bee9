// Stand-in for the video cache library's logger (com.danikula:videocache, not served here).
package com.ralrevel.common_eval_sdk.videocache;

import android.util.Log;

import com.ralrevel.common_eval_sdk.log.LogSink;

public final class Logger {
    public static final LogSink logger = message -> Log.d("VideoCache", message);
}
