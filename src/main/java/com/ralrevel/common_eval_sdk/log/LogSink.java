package com.ralrevel.common_eval_sdk.log;

/** Where a component writes its debug messages. */
public interface LogSink {
    void d(String message);
}
