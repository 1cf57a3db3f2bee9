/*
 * Returns a mutable builder preloaded with two strings; a null first argument throws
 * NullPointerException.
 */
package com.ralrevel.common_eval_sdk.strings;

/** A builder that starts with the given texts. */
public final class StringBuilderUtils {
    public static StringBuilder newBuilder(String first, String second) { return new StringBuilder(first).append(second); }
}
