/*
 * Plain RecyclerView holder that wraps an inflated item view and adds nothing else.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
