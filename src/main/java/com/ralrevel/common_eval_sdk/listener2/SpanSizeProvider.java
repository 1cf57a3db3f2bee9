/*
 * Lets an object report an integer span size through a single getter.
 */
package com.ralrevel.common_eval_sdk.listener2;

public interface SpanSizeProvider {
    int getSpanSize();
}
