/*
 * Emits 59 down to 0, one value per second, with no delay after the final 0.
 */
package com.ralrevel.common_eval_sdk.login

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountDownFlow {

    internal fun toFlow(): Flow<Int> = flow {
            for (i in 59 downTo 0) {
                emit(i)
                if (i != 0)
                    delay(1000)
            }
    }
}
