package com.ralrevel.common_eval_sdk.service;

/** The platform service of SDK levels below 24. */
public class LegacyPlatformService implements PlatformService {
}
