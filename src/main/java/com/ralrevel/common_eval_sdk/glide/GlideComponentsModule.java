/*
 * Deprecated hook for registering components into Glide's Registry.
 */
package com.ralrevel.common_eval_sdk.glide;

import android.content.Context;
import com.bumptech.glide.Registry;


@Deprecated
public interface GlideComponentsModule {

    void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
