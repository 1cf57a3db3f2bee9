/*
 * One shared instance that reads the JVM default handler on every call, so it sees handlers set
 * later and gives null when none is set.
 */
package com.ralrevel.common_eval_sdk.report

/** Where errors nobody handled are reported: the thread's default handler in use. */
class ErrorReporter private constructor() {
    fun current(): Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    companion object {
        // JvmField exposes the instance to Java as a plain static field.
        @JvmField val instance = ErrorReporter()
    }
}
