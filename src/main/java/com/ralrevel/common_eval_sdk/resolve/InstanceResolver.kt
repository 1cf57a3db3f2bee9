/*
 * Single-method contract in which both the argument and the returned instance may be null.
 */
package com.ralrevel.common_eval_sdk.resolve

/** Resolves a value to the instance it stands for. */
interface InstanceResolver {
    fun resolveInstance(value: Any?): Any?
}
