package com.ralrevel.common_eval_sdk.errors

import com.ralrevel.common_eval_sdk.range.ValueRange

/** A field of [range] that has no value. */
class MissingValueException(val range: ValueRange) : IllegalStateException("No value for the field of range $range")

/** A field value outside its [range]. */
class OutOfRangeException(val value: Any, val range: ValueRange) : IllegalArgumentException("Value $value is outside $range")
