/*
 * Holds constants only: the private constructor blocks instances, and devcode is a compile-time
 * constant read through the class.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

/**
 * Holds the developer code the recognition engine is started with. None is issued to this build:
 * the engine is given an empty code.
 */
public final class Devcode {
    public static final String devcode = "";

    private Devcode() {
    }
}
