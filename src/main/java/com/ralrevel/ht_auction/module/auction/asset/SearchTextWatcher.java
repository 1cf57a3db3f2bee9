/*
 * Reacts to changes in the search box by showing the delete icon while the box has text and hiding
 * it while the box is empty.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.ralrevel.common_eval_sdk.binding.EditImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTextWatcher extends Lambda implements Function1 {

    public final EditImageBinding searchBarBinding;

    @Override
    public final Object invoke(Object o) {
        Editable editable = (Editable) o;
        View imageView = searchBarBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "searchBarBinding.ivDel");
        // TextUtils.isEmpty treats null and zero-length text the same, so either one hides the
        // icon with View.GONE; any character, even a space, shows it.
        imageView.setVisibility(!TextUtils.isEmpty(editable) ? 0 : 8);
        return Unit.INSTANCE;
    }

    public SearchTextWatcher(EditImageBinding searchBarBinding) {
        super(1);
        this.searchBarBinding = searchBarBinding;
    }
}
