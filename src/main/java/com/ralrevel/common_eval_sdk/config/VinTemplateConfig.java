/*
 * A mutable holder that its users fill. flags keeps the template groups in a list, and configMap,
 * a LinkedHashMap, keeps its keys in insertion order, so iterating it follows the order in which
 * groups were added.
 */
package com.ralrevel.common_eval_sdk.config;

import com.ralrevel.common_eval_sdk.model2.ConfigData;
import com.ralrevel.common_eval_sdk.model2.FlagData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recognition templates offered by the scan screen: one flag per template group (its text is
 * the key) and, per key, the fields that can be scanned with their frame on screen.
 */
public final class VinTemplateConfig {
    public final List<FlagData> flags = new ArrayList<>();
    public final Map<String, List<ConfigData>> configMap = new LinkedHashMap<>();
}
