/*
 * Deprecated hook for adjusting the GlideBuilder.
 */
package com.ralrevel.common_eval_sdk.glide;

import android.content.Context;

@Deprecated
public interface GlideOptionsModule {

    void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);
}
