/*
 * Fixed set of five options, each with an index and two flags. VALUES holds them in index order,
 * so VALUES[i].index equals i.
 */
package com.ralrevel.common_eval_sdk.options;

public final class Option {
    public static final Option DEFAULT = new Option(0, true, false);
    public static final Option SECOND;
    public static final Option THIRD;
    public static final Option FOURTH;
    public static final Option[] VALUES;

    public final int index;
    public final boolean primary;
    public final boolean secondary;

    static {
        // Option 1 is the only one with both flags set, and it is reachable only through VALUES.
        Option option1 = new Option(1, true, true);
        SECOND = new Option(2, false, false);
        THIRD = new Option(3, true, false);
        FOURTH = new Option(4, true, false);
        VALUES = new Option[]{DEFAULT, option1, SECOND, THIRD, FOURTH};
    }

    public Option(int index, boolean primary, boolean secondary) {
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
    }
}
