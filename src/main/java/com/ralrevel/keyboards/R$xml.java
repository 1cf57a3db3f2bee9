/*
 * Ids for four XML resources. Three are assigned in the static block and are read at runtime
 * instead of being inlined into callers.
 */
package com.ralrevel.keyboards;

public final class R$xml {
    public static final int engine_new_keyboard;

    public static final int plate_new_abc_keyboard;

    public static final int plate_new_city_keyboard;

    public static final int vin_new_keyboard = 2132017164;

    static {
        engine_new_keyboard = 2132017152;
        plate_new_abc_keyboard = 2132017155;
        plate_new_city_keyboard = 2132017156;
    }
}
