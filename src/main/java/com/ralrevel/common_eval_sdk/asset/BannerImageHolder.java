/*
 * Plain RecyclerView holder that only wraps the inflated banner item view and adds no fields or
 * behavior.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerImageHolder extends RecyclerView.ViewHolder {
    public BannerImageHolder(View view) {
        super(view);
    }
}
