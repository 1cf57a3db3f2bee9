/*
 * Marks a component owner that also exposes the AndroidX dispatcher for back-press callbacks.
 */
package com.ralrevel.common_eval_sdk.util2;

import androidx.activity.OnBackPressedDispatcher;

import com.ralrevel.common_eval_sdk.owner.ComponentOwner;

public interface BackPressOwner extends ComponentOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
