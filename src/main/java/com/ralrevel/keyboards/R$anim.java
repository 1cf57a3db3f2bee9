/*
 * Integer resource ids for the two animation resources in this package.
 */
package com.ralrevel.keyboards;

public final class R$anim {
    public static final int anim_bottom_in;

    public static final int anim_bottom_out = 2130771983;

    static {
        anim_bottom_in = 2130771982;
    }
}
