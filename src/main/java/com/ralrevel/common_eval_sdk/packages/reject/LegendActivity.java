/*
 * Shows one sample screen built entirely from intent extras: a title, a caption, a main image and
 * two optional images for posture and angle. Images load through the SDK's shared image loader.
 * Each optional row appears only when its extra is non-empty and is collapsed otherwise.
 */
package com.ralrevel.common_eval_sdk.packages.reject;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.base.BaseActivity;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;

public final class LegendActivity extends BaseActivity {
    @Override
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_eval_sdk_activity_legend);

        // 设置标题
        String title = getIntent().getStringExtra("title");

        // A missing title extra falls back to a fixed default label. Only null is tested, so an
        // empty title string is kept as given.
        CommonUtils.setActivityTitle(this, title == null ? "拍摄示例" : title);

        // 获取传递过来的数据
        String img = getIntent().getStringExtra("img");
        String text = getIntent().getStringExtra("text");
        String posture = getIntent().getStringExtra("posture");
        String angle = getIntent().getStringExtra("angle");



        // 初始化并显示数据
        TextView tvLegendText = findViewById(R.id.tv_legend_text);
        tvLegendText.setText(text);


        // The loader may be null. Then no image is loaded, but the caption and the row visibility
        // are still set.
        final ImageLoaderInternal imageLoader = AuctionSdk.Companion.getInstance().getImageLoader();
        if (imageLoader != null) {
            imageLoader.display(this, img, findViewById(R.id.iv_legend));
        }

        LinearLayout llPosture = findViewById(R.id.ll_posture);
        // GONE rather than INVISIBLE means an absent posture image leaves no blank space. The
        // angle row below follows the same rule.
        if (CommonUtils.isNotEmpty(posture)) {
            llPosture.setVisibility(View.VISIBLE);
            if (imageLoader != null) {
                imageLoader.display(this, posture, findViewById(R.id.iv_posture));
            }
        } else {
            llPosture.setVisibility(View.GONE);
        }

        LinearLayout llAngle = findViewById(R.id.ll_angle);
        if (CommonUtils.isNotEmpty(angle)) {
            llAngle.setVisibility(View.VISIBLE);
            if (imageLoader != null) {
                imageLoader.display(this, angle, findViewById(R.id.iv_angle));
            }
        } else {
            llAngle.setVisibility(View.GONE);
        }
    }
}
