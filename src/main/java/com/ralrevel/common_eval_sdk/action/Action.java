/*
 * Single-method callback contract: execute takes no arguments and returns nothing.
 */
package com.ralrevel.common_eval_sdk.action;

public interface Action {
    void execute();
}
