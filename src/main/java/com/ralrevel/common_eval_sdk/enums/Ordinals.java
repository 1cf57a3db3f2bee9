/*
 * Maps a kind number to its switch case with no change: ordinal(3) returns 3.
 */
package com.ralrevel.common_eval_sdk.enums;

/** The case a kind number selects in a switch over kinds: the kind itself. */
public class Ordinals {
    public static int ordinal(int kind) { return kind; }
}
