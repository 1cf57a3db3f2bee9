package com.ralrevel.common_eval_sdk.input;

/** The keyboard helpers under the name the offer dialog uses. */
public final class InputHelper extends KeyboardUtils {
}
