/*
 * Defines single-value rules as Any? functions, plus two ways to apply them in sequence.
 */
@file:JvmName("Rules")

package com.ralrevel.common_eval_sdk.rules

// Value handlers that are combined into one: each turns a value into the next.

/** Passes a value on unchanged. */
object BaseRule : (Any?) -> Any? { override fun invoke(value: Any?): Any? = value }
/** Unwraps a value that is a list to its first item. */
object PrimaryRule : (Any?) -> Any? { override fun invoke(value: Any?): Any? = if (value is List<*>) value.firstOrNull() else value }
/** Turns a text value into its trimmed form, and a blank one into null. */
object SecondaryRule : (Any?) -> Any? { override fun invoke(value: Any?): Any? = if (value is CharSequence) value.trim().toString().ifEmpty { null } else value }

/**
 * combine(a, b) applies a and then b: combine(PrimaryRule, SecondaryRule) turns listOf(" x ") into
 * "x".
 */
fun combine(first: (Any?) -> Any?, second: (Any?) -> Any?): (Any?) -> Any? = { second(first(it)) }
/**
 * Folds in array order; an empty array returns the value unchanged, as BaseRule does.
 */
fun chain(rules: Array<(Any?) -> Any?>): (Any?) -> Any? = { value -> rules.fold(value) { v, rule -> rule(v) } }
