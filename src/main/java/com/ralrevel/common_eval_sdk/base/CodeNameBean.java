/*
 * Serializable so it can travel in bundles and intent extras; both fields stay null until set.
 */
package com.ralrevel.common_eval_sdk.base;

import java.io.Serializable;

/** An item with a code and a display name (car brand, series, model...). */
public class CodeNameBean implements Serializable {
    private String code;
    private String name;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
