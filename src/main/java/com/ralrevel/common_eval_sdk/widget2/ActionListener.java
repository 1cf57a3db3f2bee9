/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.ralrevel.common_eval_sdk.widget2;

public interface ActionListener {

     void onAction();
}
