/*
 * Adds a final, empty options step to the no-op components base, so neither Glide hook does
 * anything.
 */
package com.ralrevel.common_eval_sdk.glide;

import android.content.Context;

public abstract class BaseGlideModule extends BaseComponentsModule implements GlideOptionsModule {
    // Applies no options.
    @Override
    public final void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {

    }
}
