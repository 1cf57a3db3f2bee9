/*
 * Installs a callback on a CallbackTextWatcher. On every text change it builds a new
 * SearchTextWatcher for the binding and passes it the text.
 */
package com.ralrevel.ht_auction.module.auction.asset

import com.ralrevel.common_eval_sdk.binding.EditImageBinding
import com.ralrevel.common_eval_sdk.http.CallbackTextWatcher

class SearchTextWatcherSetup(private val binding: EditImageBinding) :
    Function1<CallbackTextWatcher, Unit> {
    override fun invoke(it: CallbackTextWatcher) {
        it.callback = { text -> SearchTextWatcher(binding).invoke(text) }
    }

}
