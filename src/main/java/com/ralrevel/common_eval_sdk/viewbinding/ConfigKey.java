package com.ralrevel.common_eval_sdk.viewbinding;

/** Marks the holder of the view-binding defaults (ConfigHolder.Companion). */
public interface ConfigKey {
}
