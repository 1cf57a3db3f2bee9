/*
 * Abstract Glide module base whose component registration is a final no-op, so subclasses cannot
 * register components.
 */
package com.ralrevel.common_eval_sdk.glide;

import android.content.Context;
import com.bumptech.glide.Registry;


public  abstract class BaseComponentsModule implements GlideComponentsModule {

    // Registers no components.
    @Override
    public final void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {

    }
}
