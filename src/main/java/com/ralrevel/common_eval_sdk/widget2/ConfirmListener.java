/*
 * Callback pair for a confirm or cancel choice, with neither method taking arguments.
 */
package com.ralrevel.common_eval_sdk.widget2;

public interface ConfirmListener {

     void onConfirm();

     void onCancel();


}
