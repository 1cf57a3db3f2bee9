package com.ralrevel.common_eval_sdk.modern;

import com.ralrevel.common_eval_sdk.service.LegacyPlatformService;

/** The platform service of SDK level 24 and later (and of an unknown level). */
public class ModernPlatformService extends LegacyPlatformService {
}
