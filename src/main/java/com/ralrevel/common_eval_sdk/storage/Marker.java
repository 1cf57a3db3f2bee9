package com.ralrevel.common_eval_sdk.storage;

/**
 * 标记接口
 */
public interface Marker {}
