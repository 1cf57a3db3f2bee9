/*
 * Plain mutable data holder in which only remark starts as an empty string; other strings start
 * null and floats start at zero.
 */
package com.ralrevel.common_eval_sdk.model2;

public final class ConfigData {
    public String hint;
    public String label;
    public float maxRatio;
    public float minRatio;
    public String remark = "";
    public String subtitle;
    public String tag;
    public String title;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
}
