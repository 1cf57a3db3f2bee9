/*
 * Subclasses decide in create which implementation fits the device, and nothing is cached at this
 * level.
 */
package com.ralrevel.common_eval_sdk.platformbase;

import com.ralrevel.common_eval_sdk.service.PlatformService;

/** Picks the platform service for the device. */
public abstract class BasePlatform {
    public abstract PlatformService create();
}
