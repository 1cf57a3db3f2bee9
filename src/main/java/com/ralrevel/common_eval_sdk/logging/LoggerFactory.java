/*
 * Supplies a Logger for a given name, leaving creation and caching to implementations.
 */
package com.ralrevel.common_eval_sdk.logging;

public interface LoggerFactory {
    Logger getLogger(String name);
}
