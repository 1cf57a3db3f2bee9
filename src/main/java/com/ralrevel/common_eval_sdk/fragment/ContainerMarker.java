/*
 * Empty interface with no methods; implementing it only adds a type that can be checked.
 */
package com.ralrevel.common_eval_sdk.fragment;

public interface ContainerMarker {
}
