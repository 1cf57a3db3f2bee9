/*
 * Factory whose create returns a new, empty TreeMap on each call, so the map's keys stay in their
 * natural sorted order.
 */
package com.ralrevel.common_eval_sdk.album;

import com.ralrevel.common_eval_sdk.factory.Factory;

import java.util.TreeMap;

public final class TreeMapFactory implements Factory {
    public static String storedValue;

    @Override // com.ralrevel.common_eval_sdk.factory.Factory
    public Object create() {
        return new TreeMap<>();
    }
}
