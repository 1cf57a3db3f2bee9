/*
 * Reads ContextGetter.context on every call, so it reflects later changes, and JvmStatic lets Java
 * call it as a static method.
 */
package com.ralrevel.common_eval_sdk.provider

import android.content.Context
import com.ralrevel.basic_utils.ContextGetter

/** The app context instances are resolved in; null before the app has started. */
object InstanceProvider {
    @JvmStatic
    fun current(): Context? = ContextGetter.context
}
