/*
 * Holds a mutable list of history strings that starts empty, on top of FragmentUtils.
 */
package com.ralrevel.common_eval_sdk.history;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public final class HistoryRecord extends FragmentUtils {

    public List<String> items;

    public HistoryRecord() {
        List<String> list = new ArrayList<>();
        items = new ArrayList<>();
    }
}
