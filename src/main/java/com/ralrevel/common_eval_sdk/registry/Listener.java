/*
 * Empty interface with no methods, used only as a parameter type.
 */
package com.ralrevel.common_eval_sdk.registry;

public interface Listener {
}
