/*
 * An IllegalArgumentException subtype carrying only a message, so catch clauses for the parent
 * type also catch it.
 */
package com.ralrevel.common_eval_sdk.types;

/** An intent extra of a type that cannot be put into an intent. */
public class IntentExtraException extends IllegalArgumentException {
    public IntentExtraException(String message) {
        super(message);
    }
}
