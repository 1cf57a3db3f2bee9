/*
 * Integer ids for the two description strings, desc_plate and desc_vin.
 */
package com.ralrevel.keyboards;

public final class R$string {
    public static final int desc_plate = 2131820599;

    public static final int desc_vin = 2131820600;
}
