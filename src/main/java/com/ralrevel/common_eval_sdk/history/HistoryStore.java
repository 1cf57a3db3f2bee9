/*
 * Holds a mutable list of history strings that starts empty; extends FragmentUtils.
 */
package com.ralrevel.common_eval_sdk.history;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public final class HistoryStore extends FragmentUtils {

    public List<String> items = new ArrayList<>();
}
