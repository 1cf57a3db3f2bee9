/*
 * Contract for storing and reading StoredItem values under string keys.
 */
package com.ralrevel.common_eval_sdk.store;

import com.ralrevel.common_eval_sdk.item.StoredItem;

/** Keeps items by key. */
public interface KeyValueStore {
    void put(String key, StoredItem value);

    StoredItem get(String key);
}
