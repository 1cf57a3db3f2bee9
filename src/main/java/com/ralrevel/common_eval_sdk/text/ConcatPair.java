/*
 * Static forwarder to Concat.concat that keeps the two arguments in the same order.
 */
package com.ralrevel.common_eval_sdk.text;

import com.ralrevel.common_eval_sdk.util2.Concat;

/** Joins two texts (see util2.Concat). */
public final class ConcatPair {
    public static String concat(String str, String str2) { return Concat.concat(str, str2); }
}
