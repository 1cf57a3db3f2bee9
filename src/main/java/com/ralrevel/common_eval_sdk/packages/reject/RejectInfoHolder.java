/*
 * Binds one reject entry: a title from its comments, a reason row with an optional link to a
 * reason image, and a sample row with a thumbnail. Tapping the reason-image link opens the
 * full-screen preview with a single titled image. Tapping the sample row opens LegendActivity,
 * passing the sample's text, image, posture and angle as extras. Each row's visibility is set on
 * every bind, so a recycled holder never keeps an earlier entry's layout.
 */
package com.ralrevel.common_eval_sdk.packages.reject;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.model.reject.RejectInfo;
import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory;
import com.ralrevel.common_eval_sdk.packages.preview.PicPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter.BHolder;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter.IPicBean;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Pair;
import kotlin.collections.ArraysKt;

public final class RejectInfoHolder extends BHolder {
    private final TextView tvRejectName;
    private final RelativeLayout rlReason;
    private final TextView tvReason;
    private final TextView tvRejectImg;
    private final RelativeLayout rlLegend;
    private final ImageView ivLegend;
    private final TextView tvLegend;

    public RejectInfoHolder(Context context) {
        super(context, R.layout.common_eval_sdk_item_reject_info);

        this.tvRejectName = itemView.findViewById(R.id.tv_reject_name);
        this.rlReason = itemView.findViewById(R.id.rl_reason);
        this.tvReason = itemView.findViewById(R.id.tv_reason);
        this.tvRejectImg = itemView.findViewById(R.id.tv_reject_img);
        this.rlLegend = itemView.findViewById(R.id.rl_legend);
        this.ivLegend = itemView.findViewById(R.id.iv_legend);
        this.tvLegend = itemView.findViewById(R.id.tv_legend);
    }

    @Override
    public void bindHolder(IPicBean data, int position) {
        RejectInfo rejectInfo = (RejectInfo) data;
        Context context = this.itemView.getContext();
        if (CommonUtils.isNotEmpty(rejectInfo.getComments())) {
            tvRejectName.setVisibility(View.VISIBLE);
            tvRejectName.setText(rejectInfo.getComments());
        } else {
            tvRejectName.setVisibility(View.GONE);
        }

        // The reason-image link sits inside the reason row, so a reason image is never offered
        // when the reason text is empty.
        if (CommonUtils.isNotEmpty(rejectInfo.getReason())) {
            tvReason.setText(rejectInfo.getReason());
            rlReason.setVisibility(View.VISIBLE);
            if (CommonUtils.isNotEmpty(rejectInfo.getReasonImg())) {
                tvRejectImg.setVisibility(View.VISIBLE);
                // The listener is attached only in the branch where the link is shown.
                tvRejectImg.setOnClickListener(v -> {
                    previewReasonImage(context, rejectInfo);
                });
            } else {
                tvRejectImg.setVisibility(View.GONE);
            }
        } else {
            rlReason.setVisibility(View.GONE);
        }

        PicCategory.Sample sample = rejectInfo.getSample();
        // The sample row needs both a sample and a non-empty image; sample text alone does not
        // make it appear.
        if (sample != null && CommonUtils.isNotEmpty(sample.getImg())) {
            rlLegend.setVisibility(View.VISIBLE);
            tvLegend.setText(sample.getText());

            final ImageLoaderInternal imageLoader = AuctionSdk.Companion.getInstance().getImageLoader();
            if (imageLoader != null) {
                // Without a loader the row still appears with its text and stays tappable, but the
                // thumbnail stays empty.
                imageLoader.display(context, sample.getImg(), ivLegend);
            }

            rlLegend.setOnClickListener(v -> {
                openLegend(context, rejectInfo);
            });
        } else {
            rlLegend.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps one (title, url) pair in a list, the same image_list format the assist-picture preview
     * uses.
     */
    private void startPreview(Context context, Pair<String, String> pair) {
        Intent intent = new Intent(context, PicPreviewActivity.class);
        intent.putExtra("image_list", new java.util.ArrayList<>(ArraysKt.toList(new Pair[]{pair})));
        context.startActivity(intent);
    }


    private void startSimple(Context context, RejectInfo rejectInfo) {
        // When there is no sample, every sample field is passed as null. LegendActivity then
        // collapses the posture and angle rows, and it falls back to its default title only when
        // comments is null.
        Intent intent = new Intent(context, LegendActivity.class).putExtra("title", rejectInfo.getComments()).putExtra("text", rejectInfo.getSample() == null ? null : rejectInfo.getSample().getText()).putExtra("img", rejectInfo.getSample() == null ? null : rejectInfo.getSample().getImg()).putExtra("posture", rejectInfo.getSample() == null ? null : rejectInfo.getSample().getPosture()).putExtra("angle", rejectInfo.getSample() == null ? null : rejectInfo.getSample().getAngle());
        context.startActivity(intent);
    }

    /** Tap on "reason image" (shared click listener): shows the reason image. */
    public static void onReasonImgClick(RejectInfoHolder holder, Context context, RejectInfo rejectInfo, View view) {
        holder.previewReasonImage(context, rejectInfo);
    }

    private void previewReasonImage(Context context, RejectInfo rejectInfo) {
        String comments = rejectInfo.getComments();
        // A null comments value becomes an empty title, so the pair never carries null as its
        // title.
        startPreview(context, new Pair<>(comments == null ? "" : comments, rejectInfo.getReasonImg()));
    }

    private void openLegend(Context context, RejectInfo rejectInfo) {
        startSimple(context, rejectInfo);

    }

}
