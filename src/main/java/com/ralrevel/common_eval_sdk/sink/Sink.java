/*
 * Marker interface with no methods; type parameter T is unused here.
 */
package com.ralrevel.common_eval_sdk.sink;

public interface Sink<T> {
}
