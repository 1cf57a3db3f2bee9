/*
 * Serializable holder for one recognition result string.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import java.io.Serializable;

public class VINRecogResult implements Serializable{

    public String result;
}
