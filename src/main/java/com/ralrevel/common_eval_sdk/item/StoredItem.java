package com.ralrevel.common_eval_sdk.item;

/** A value a KeyValueStore keeps. */
public interface StoredItem {
}
