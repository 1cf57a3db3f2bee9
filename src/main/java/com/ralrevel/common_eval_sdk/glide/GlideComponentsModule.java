package com.ralrevel.common_eval_sdk.glide;

import android.content.Context;

import com.ralrevel.common_eval_sdk.registry.ComponentRegistry;

/**
 * Callback that registers components with Glide's registry.
 */
@Deprecated
public interface GlideComponentsModule {

    void registerComponents(Context context, com.bumptech.glide.a glide, ComponentRegistry registry);
}
