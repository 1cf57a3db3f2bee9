@file:JvmName("Intents")

package com.ralrevel.common_eval_sdk.intent

import android.content.Intent

/** Flags to start from outside an activity, as the only screen of a new task. */
fun Intent.applyFlags(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
