/*
 * Puts the screen into preview mode for the picture at the row index captured at construction. It
 * stores that index as the activity's selected position and hides the live camera layout, top
 * tips, center background and flash button. It then shows the preview image and the continue hint,
 * swaps the capture button's icon and rebinds the adapter.
 */
package com.privetor.cameralib.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;
import com.ralrevel.common_eval_sdk.view.ViewVisibility;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinuousShootPostCarShowPreviewAction extends Lambda implements Function1 {
	public final ContinuousShootPostCarActivity.PicAdapter adapter;
	public final int position;

	@Override
	public Object invoke(Object clicked) {
		View clickedView = (View)clicked;
		TextView hintView = (TextView)this.adapter.activity.findCachedView(R.id.tv_continue_hint);
		Intrinsics.checkNotNullExpressionValue(hintView, "tv_continue_hint");
		ViewVisibility.show(hintView);
		// ContinuousShootPostCarRemoveItemAction reads this index and shifts it only while the
		// preview image is visible.
		this.adapter.activity.selectedPosition = this.position;
		CameraLayoutForContinuousPostCar cameraLayout = (CameraLayoutForContinuousPostCar)this.adapter.activity.findCachedView(R.id.cameraLayout);
		Intrinsics.checkNotNullExpressionValue(cameraLayout, "cameraLayout");
		ViewVisibility.hide(cameraLayout);
		ImageView previewView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_preview);
		Intrinsics.checkNotNullExpressionValue(previewView, "iv_preview");
		// A visible preview is what later tells the remove action to adjust the selected index.
		ViewVisibility.show(previewView);
		TextView topTipsView = (TextView)this.adapter.activity.findCachedView(R.id.tv_toptips);
		Intrinsics.checkNotNullExpressionValue(topTipsView, "tv_toptips");
		ViewVisibility.hide(topTipsView);
		LinearLayout centerLayout = (LinearLayout)this.adapter.activity.findCachedView(R.id.bg_center);
		Intrinsics.checkNotNullExpressionValue(centerLayout, "bg_center");
		ViewVisibility.hide(centerLayout);
		ImageView flashView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_flash);
		Intrinsics.checkNotNullExpressionValue(flashView, "iv_flash");
		ViewVisibility.hide(flashView);
		TextView continueHintView = (TextView)this.adapter.activity.findCachedView(R.id.tv_continue_hint);
		Intrinsics.checkNotNullExpressionValue(continueHintView, "tv_continue_hint");
		ViewVisibility.show(continueHintView);
		ImageView captureButton = (ImageView)this.adapter.activity.findCachedView(R.id.btn_capture);
		// The capture button gets the preview icon, and nothing in this action switches it back.
		captureButton.setImageResource(R.mipmap.camera_lib_icon_shoot_preview);
		// Rebinds every row after the selection change.
		this.adapter.notifyDataSetChanged();
		return Unit.INSTANCE;
	}

	public ContinuousShootPostCarShowPreviewAction(ContinuousShootPostCarActivity.PicAdapter adapter, int position) {
		// Arity one: invoke takes the clicked view, which is cast but not otherwise used.
		super(1);
		this.adapter = adapter;
		this.position = position;
	}
}
