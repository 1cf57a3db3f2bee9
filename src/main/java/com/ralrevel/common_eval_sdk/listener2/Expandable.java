/*
 * Marks an item that can report whether it is currently expanded.
 */
package com.ralrevel.common_eval_sdk.listener2;

public interface Expandable {
    boolean isExpanded();
}
