/*
 * Static factories for a StringBuilder preset to the given text; create only forwards to of.
 */
package com.ralrevel.common_eval_sdk.text;

/** A builder that starts with the given text. */
public final class StringBuilders {
    public static StringBuilder of(String text) { return new StringBuilder(text); }
    public static StringBuilder create(String text) { return of(text); }
}
