/*
 * Configures a CallbackTextWatcher. It replaces the watcher's callback with one that writes the
 * character count to tvRemarkCount, then sets the count once for the text already in the input.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.http.CallbackTextWatcher;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Watches the handover remark input and shows how many of its 200 characters are used.
 */
public final class RemarkTextChangedListener extends Lambda implements Function1 {
    public final StashDetailActivity activity;

    public RemarkTextChangedListener(StashDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object watcher) {
        ((CallbackTextWatcher) watcher).callback = editable -> {
            // A null editable counts as 0, giving "0/200"; 57 characters show "57/200". The 200 is
            // display only, and nothing here limits the input.
            this.activity.getBinding().tvRemarkCount.setText((editable == null ? 0 : editable.length()) + "/200");
            return Unit.INSTANCE;
        };
        // The count also reflects the remark the record already holds.
        this.activity.getBinding().tvRemarkCount.setText(this.activity.getBinding().etRemarkInput.length() + "/200");
        return Unit.INSTANCE;
    }
}
