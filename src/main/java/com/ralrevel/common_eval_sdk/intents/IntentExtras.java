/*
 * fill forwards the pairs to ViewBindings.putExtras and returns its result, giving Java callers a
 * vararg of pairs.
 */
package com.ralrevel.common_eval_sdk.intents;

import android.content.Intent;

import com.ralrevel.common_eval_sdk.views.ViewBindings;

import kotlin.Pair;

/** Intent extras from key/value pairs (see ViewBindings.putExtras). */
public final class IntentExtras {
    @SafeVarargs
    public static Intent fill(Intent intent, Pair<String, ?>... extras) { return ViewBindings.putExtras(intent, extras); }
}
