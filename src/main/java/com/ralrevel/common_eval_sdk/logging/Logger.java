/*
 * Declares a logging contract with levels, object printing and key-value output, for
 * implementations supplied elsewhere.
 */
package com.ralrevel.common_eval_sdk.logging;

public interface Logger {
    void info(String message);

    void error(String message, Throwable t);

    void warn(String message);

    void debug(String message);

    void print(Object o);

    void trace(String message);

    void logKeyValue(Object key, Object value);
}
