/*
 * Subclass that adds only dpToPx, the same conversion as the inherited toPx.
 */
package com.ralrevel.common_eval_sdk.views;

/** Sizes and launching for the margin screens (ViewBindings under another name). */
public final class ViewKit extends ViewBindings {
    public static int dpToPx(Number dp) { return toPx(dp); }
}
