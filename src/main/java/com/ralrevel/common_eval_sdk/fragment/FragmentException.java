/*
 * Unchecked AndroidRuntimeException that carries only the message passed to its constructor.
 */
package com.ralrevel.common_eval_sdk.fragment;

import android.util.AndroidRuntimeException;

public final class FragmentException extends AndroidRuntimeException {
    public FragmentException(String str) {
        super(str);
    }
}
