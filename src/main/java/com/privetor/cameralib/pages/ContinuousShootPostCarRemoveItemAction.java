/*
 * Removes one picture path from the activity's result list when invoked, using the row index fixed
 * at construction, then refreshes every row. If the preview image is visible, it first moves the
 * activity's selected index so the preview still points at a picture.
 */
package com.privetor.cameralib.pages;

import android.view.View;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinuousShootPostCarRemoveItemAction extends Lambda implements Function1 {
	public final ContinuousShootPostCarActivity.PicAdapter adapter;
	public final int position;

	@Override
	public Object invoke(Object clicked) {
		View clickedView = (View)clicked;
		ImageView previewView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_preview);
		Intrinsics.checkNotNullExpressionValue(previewView, "iv_preview");
		boolean previewVisible;
		// Zero is View.VISIBLE, so a hidden or gone preview leaves the selected index untouched.
		if (previewView.getVisibility() == 0) {
			previewVisible = true;
		} else {
			previewVisible = false;
		}

		if (previewVisible) {
			// Move the previewed index so it still points at a picture after the removal
			ContinuousShootPostCarActivity activity = this.adapter.activity;
			int removedPosition = this.position;
			int selected = activity.selectedPosition;
			// Example: selected 3 and removing 1 gives 2; removing 3 when it is the last of four
			// entries gives 2; removing 3 of six keeps 3, which then holds the next picture.
			if (removedPosition <= selected) {
				if (removedPosition < selected) {
					--selected;
					activity.selectedPosition = selected;
				}

				removedPosition = this.position;
				if (removedPosition == this.adapter.activity.selectedPosition && removedPosition == this.adapter.activity.resultPathList.size() - 1) {
					selected = this.adapter.activity.selectedPosition;
					activity.selectedPosition = selected - 1;
				}
			}
		}

		// Removal comes after the adjustment because the last-entry test reads the size before
		// deletion.
		this.adapter.activity.resultPathList.remove(this.position);
		this.adapter.notifyDataSetChanged();
		return Unit.INSTANCE;
	}

	public ContinuousShootPostCarRemoveItemAction(ContinuousShootPostCarActivity.PicAdapter adapter, int position) {
		super(1);
		this.adapter = adapter;
		this.position = position;
	}
}
