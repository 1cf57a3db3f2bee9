/*
 * Deletes the picture path at a fixed row index from the activity's result list, then redraws all
 * rows. While the preview image is visible it first moves the activity's selected index down by
 * one if the removed row comes before it. It also moves the index down by one when the selected
 * row is itself removed as the last entry.
 */
package com.privetor.cameralib.pages;

import android.view.View;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinuousShootRemoveItemAction extends Lambda implements Function1 {
	public final ContinuousShootActivity.PicAdapter adapter;
	public final int position;

	@Override
	public Object invoke(Object clicked) {
		View clickedView = (View)clicked;
		ImageView previewView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_preview);
		Intrinsics.checkNotNullExpressionValue(previewView, "iv_preview");
		boolean previewVisible;
		if (previewView.getVisibility() == 0) {
			previewVisible = true;
		} else {
			previewVisible = false;
		}

		if (previewVisible) {
			// Move the previewed index so it still points at a picture after the removal
			ContinuousShootActivity activity = this.adapter.activity;
			int removedPosition = this.position;
			int selected = activity.selectedPosition;
			if (removedPosition <= selected) {
				if (removedPosition < selected) {
					--selected;
					activity.selectedPosition = selected;
				}

				removedPosition = this.position;
				// The size is still the pre-removal size here, which is why this runs before the
				// remove call. For example, removing selected index 4 of five moves the selection
				// to 3, while removing selected index 1 of five keeps 1 for the picture that
				// slides up.
				if (removedPosition == this.adapter.activity.selectedPosition && removedPosition == this.adapter.activity.resultPathList.size() - 1) {
					selected = this.adapter.activity.selectedPosition;
					activity.selectedPosition = selected - 1;
				}
			}
		}

		this.adapter.activity.resultPathList.remove(this.position);
		this.adapter.notifyDataSetChanged();
		return Unit.INSTANCE;
	}

	public ContinuousShootRemoveItemAction(ContinuousShootActivity.PicAdapter adapter, int position) {
		super(1);
		this.adapter = adapter;
		this.position = position;
	}
}
