/*
 * Declares an empty final class with no members, state or behaviour.
 */
package com.ralrevel.common_eval_sdk.reserved;

public final class ReservedHolder {
}
