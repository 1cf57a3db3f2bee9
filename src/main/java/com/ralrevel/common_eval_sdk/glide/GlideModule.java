/*
 * Deprecated union of the components hook and the options hook.
 */
package com.ralrevel.common_eval_sdk.glide;

@Deprecated
public interface GlideModule extends GlideComponentsModule, GlideOptionsModule {
}
