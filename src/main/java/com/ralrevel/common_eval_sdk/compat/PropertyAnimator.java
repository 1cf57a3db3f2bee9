package com.ralrevel.common_eval_sdk.compat;

/** A view's running property animation, as ViewHelper keeps them. */
public final class PropertyAnimator {
}
