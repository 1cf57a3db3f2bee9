/*
 * Groups the text request types; a Source gives one request its main HTTP call and its fallback
 * call.
 */
package com.ralrevel.common_eval_sdk.requests

import com.ralrevel.common_eval_sdk.network.HttpCall

/** Requests answered with text. */
object StringRequests {
    /** Where a text request comes from: its main call and its fallback. */
    interface Source {
        fun primaryCall(): HttpCall<*>
        fun secondaryCall(): HttpCall<*>
    }
}
