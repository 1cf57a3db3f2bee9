package com.ralrevel.common_eval_sdk.model2;

/**
 * Option holder whose text and code start empty, not null.
 */
public final class FlagData {
    public boolean selected;
    public String text = "";
    public String code = "";
}
