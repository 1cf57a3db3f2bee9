/*
 * Two-outcome callback: onYes for the confirming choice, onNo for the declining one.
 */
package com.privetor.customcamera.interfaces;

public interface DialogButtonClickListener {
    void onYes();

    void onNo();
}
