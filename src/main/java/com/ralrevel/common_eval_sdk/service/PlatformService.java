package com.ralrevel.common_eval_sdk.service;

/** What the running platform offers; chosen by the SDK level (see platform.VersionedPlatform). */
public interface PlatformService {
}
