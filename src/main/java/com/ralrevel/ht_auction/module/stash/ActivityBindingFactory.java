/*
 * Builds the view binding for the stash detail screen from an activity's root view. invoke casts
 * its argument to a ComponentActivity, asks ConfigHolder for the root view, then looks up each
 * required child by resource ID in one short-circuit chain. Only when every lookup returns
 * non-null does it construct ActivityStashDetailBinding, with the root cast to LinearLayout. The
 * first missing child ends the chain, and the ID last written to childId names that child in the
 * thrown NullPointerException. The class is a Kotlin one-argument function object, so it can be
 * handed to CommonUtils.viewBinding as the binding factory.
 */
package com.ralrevel.ht_auction.module.stash;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.ActivityStashDetailBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityBindingFactory extends Lambda implements Function1 {
    /**
     * The argument arrives untyped because Function1 is used raw, so anything other than a
     * ComponentActivity fails at the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {

        final ComponentActivity activity = (ComponentActivity) obj;

        // Every lookup below searches under this one view, and the same view becomes the binding's
        // root, so the layout's top element must be a LinearLayout or the constructor call fails
        // with ClassCastException.
        final View bindView = ConfigHolder.getRootView(activity);

        // Each condition writes this just before its own lookup, so when the chain stops at a null
        // result it still holds the ID of the view that was missing. For example, if tv_photo is
        // absent the message names tv_photo and none of the later IDs are looked up.
        int childId;
        EditText etRemarkInput;
        LinearLayout llSubmit;
        RelativeLayout rlRemark;
        RecyclerView rvBasic;
        RecyclerView rvPhoto;
        RecyclerView rvPreview;
        RecyclerView rvVehicle;
        RecyclerView rvVideo;
        HTTitleBar title;
        TextView tvBasicTitle;
        TextView tvPhoto;
        TextView tvPreview;
        TextView tvRemarkCount;
        TextView tvRemarkInput;
        TextView tvRemarkTitle;
        TextView tvSubmit;
        TextView tvVideo;
        View vPhoto;
        View vPreview;
        View vRemark;
        View vVideo;
        // Java's && evaluates left to right and stops at the first false operand. That is what
        // lets childId track the failing lookup, and it guarantees every local used below is
        // definitely assigned when the return is reached. The order of operands only decides which
        // missing view is reported first.
        if (
                /* 备注输入框 */
                (etRemarkInput = (EditText) ViewBindings.findChildViewById(bindView, childId = R.id.et_remark_input)) != null
                        &&
                        /* 提交 */
                        (
                                llSubmit = (LinearLayout) ViewBindings.findChildViewById(bindView, childId = R.id.ll_submit)
                        ) != null
                        &&
                        /* 备注处 */
                        (rlRemark = (RelativeLayout) ViewBindings.findChildViewById(bindView, childId = R.id.rl_remark)) != null
                        &&
                        /* 基础信息 */
                        (rvBasic = (RecyclerView) ViewBindings.findChildViewById(bindView, childId = R.id.rv_basic)) != null
                        &&
                        /* 照片 */
                        (rvPhoto = (RecyclerView) ViewBindings.findChildViewById(bindView, childId = R.id.rv_photo)) != null
                        &&
                        /* 预览 */
                        (rvPreview = (RecyclerView) ViewBindings.findChildViewById(bindView, childId = R.id.rv_preview)) != null
                        &&
                        /* 车辆信息 */
                        (rvVehicle = (RecyclerView) ViewBindings.findChildViewById(bindView, childId = R.id.rv_vehicle)) != null
                        &&
                        /* 视频 */
                        (rvVideo = (RecyclerView) ViewBindings.findChildViewById(bindView, childId = R.id.rv_video)) != null
                        &&
                        (title = (HTTitleBar) ViewBindings.findChildViewById(bindView, childId = com.youth.banner.R.id.title)) != null
                        &&
                        /* 基础信息标题 */
                        (tvBasicTitle = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_basic_title)) != null
                        &&
                        /* 照片标题 */
                        (tvPhoto = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_photo)) != null
                        &&
                        /* 预览标题 */
                        (tvPreview = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_preview)) != null
                        &&
                        /* 备注计数 */
                        (tvRemarkCount = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_remark_count)) != null
                        &&
                        /* 备注说明 */
                        (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_remark_desc) != null
                        &&
                        /* 备注输入 */
                        (tvRemarkInput = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_remark_input)) != null
                        &&
                        /* 备注标题 */
                        (tvRemarkTitle = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_remark_title)) != null
                        &&
                        /* 提交文字 */
                        (tvSubmit = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_submit)) != null
                        &&
                        /* 视频标题 */
                        (tvVideo = (TextView) ViewBindings.findChildViewById(bindView, childId = R.id.tv_video)) != null
                        &&
                        (vPhoto = ViewBindings.findChildViewById(bindView, childId = R.id.v_photo)) != null
                        &&
                        (vPreview = ViewBindings.findChildViewById(bindView, childId = R.id.v_preview)) != null
                        &&
                        (vRemark = ViewBindings.findChildViewById(bindView, childId = R.id.v_remark)) != null
                        &&
                        (vVideo = ViewBindings.findChildViewById(bindView, childId = R.id.v_video)) != null
        )
            return new ActivityStashDetailBinding(
                    (LinearLayout) bindView,
                    etRemarkInput,
                    llSubmit,
                    rlRemark,
                    rvBasic,
                    rvPhoto,
                    rvPreview,
                    rvVehicle,
                    rvVideo,
                    title,
                    tvBasicTitle,
                    tvPhoto,
                    tvPreview,
                    tvRemarkCount,
                    tvRemarkInput,
                    tvRemarkTitle,
                    tvSubmit,
                    tvVideo,
                    vPhoto,
                    vPreview,
                    vRemark,
                    vVideo
            );
        // Reached only when some lookup returned null; getResourceName turns the integer ID into
        // its full resource name for the message, and it throws Resources.NotFoundException itself
        // if the ID has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(bindView.getResources().getResourceName(childId)));
    }

    /**
     * Passes arity 1 to Kotlin's Lambda base class, matching the single activity argument that
     * invoke accepts.
     */
    public ActivityBindingFactory() {
        super(1);
    }
}
