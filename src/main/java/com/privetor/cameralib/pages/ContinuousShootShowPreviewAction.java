/*
 * Switches the screen to preview mode for the picture at the row index captured at construction.
 * It records that index as the activity's selected position, shows the preview image and continue
 * hint, and hides the switch and flash buttons. It then swaps the capture button icon and rebinds
 * the adapter; unlike the post-car variant, it does not touch the camera layout.
 */
package com.privetor.cameralib.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.view.ViewVisibility;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinuousShootShowPreviewAction extends Lambda implements Function1 {
	public final ContinuousShootActivity.PicAdapter adapter;
	public final int position;

	@Override
	public Object invoke(Object clicked) {
		View clickedView = (View)clicked;
		TextView hintView = (TextView)this.adapter.activity.findCachedView(R.id.tv_continue_hint);
		Intrinsics.checkNotNullExpressionValue(hintView, "tv_continue_hint");
		ViewVisibility.show(hintView);
		// ContinuousShootRemoveItemAction shifts this index when a row is deleted while the
		// preview is visible.
		this.adapter.activity.selectedPosition = this.position;
		ImageView imageView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_preview);
		Intrinsics.checkNotNullExpressionValue(imageView, "iv_preview");
		ViewVisibility.show(imageView);
		imageView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_switch);
		Intrinsics.checkNotNullExpressionValue(imageView, "iv_switch");
		ViewVisibility.hide(imageView);
		imageView = (ImageView)this.adapter.activity.findCachedView(R.id.iv_flash);
		Intrinsics.checkNotNullExpressionValue(imageView, "iv_flash");
		ViewVisibility.hide(imageView);
		TextView continueHintView = (TextView)this.adapter.activity.findCachedView(R.id.tv_continue_hint);
		Intrinsics.checkNotNullExpressionValue(continueHintView, "tv_continue_hint");
		ViewVisibility.show(continueHintView);
		imageView = (ImageView)this.adapter.activity.findCachedView(R.id.btn_capture);
		// The capture button gets the preview icon, and this action never sets it back.
		imageView.setImageResource(R.mipmap.camera_lib_icon_shoot_preview);
		this.adapter.notifyDataSetChanged();
		return Unit.INSTANCE;
	}

	public ContinuousShootShowPreviewAction(ContinuousShootActivity.PicAdapter adapter, int position) {
		// Arity one for the single clicked-view argument, which invoke does not use after the
		// cast.
		super(1);
		this.adapter = adapter;
		this.position = position;
	}
}
