/*
 * Pairs a status code with a message string, and getUrl returns that message unchanged.
 */
package com.ralrevel.common_eval_sdk.huitong;

public final class StatusMessage {

    /**
     * 状态码
     */
    public int code;

    /**
     * 状态信息
     */
    public String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** For a route link the message is the page part of the link. */
    public String getUrl() {
        return message;
    }

}
