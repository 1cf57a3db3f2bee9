/*
 * Supplies rows for a list of legend entries: each row shows an optional title icon, an optional
 * image loaded through FragmentUtils.loadImage and optional text, and each part is shown or hidden
 * according to the entry's fields. The adapter keeps the list it was given and reads it on every
 * call rather than taking a copy.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.privetor.customcamera.data.LegendInfo;
import com.privetor.customcamera.util.Util;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import java.util.List;

public final class LegendAdapter extends BaseAdapter {
    public List<LegendInfo> legends;

    public LegendAdapter(List<LegendInfo> legendList) {
        this.legends = legendList;
    }

    @Override
    public final int getCount() {
        return legends.size();
    }

    @Override
    public final Object getItem(int i) {
        return (LegendInfo) legends.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View convertV, ViewGroup parent) {
        Context context = (Context) parent.getContext();
        // A new row is inflated only when none is offered for reuse. A reused row keeps its old
        // visibility states, so every branch below sets visibility explicitly.
        if (convertV == null) {
            convertV = View.inflate(context, R.layout.kdj_camera_item_legend, null);
        }
        LegendInfo legendInfo = legends.get(i);
        ImageView iv_title = (ImageView) convertV.findViewById(R.id.iv_title);
        ImageView iv_legend = (ImageView) convertV.findViewById(R.id.iv_legend);
        LinearLayout ll_legend_text = (LinearLayout) convertV.findViewById(R.id.ll_legend_text);
        TextView tv_legend_text = (TextView) convertV.findViewById(R.id.tv_legend_text);
        // A title icon id of -1 means the entry has no icon.
        if (legendInfo.getTitleIconId() == -1) {
            iv_title.setVisibility(View.GONE);
        } else {
            iv_title.setVisibility(View.VISIBLE);
            iv_title.setImageResource(legendInfo.getTitleIconId());
        }
        // An entry without an image also hides the title icon, which overrides the branch above.
        // For example, an entry with icon id 5 and an empty image shows neither.
        if (Util.isEmpty(legendInfo.getImg())) {
            iv_legend.setVisibility(View.GONE);
            iv_title.setVisibility(View.GONE);
        } else {
            iv_legend.setVisibility(View.VISIBLE);
            FragmentUtils.loadImage(context, legendInfo.getImg(), iv_legend);
        }
        if (Util.isEmpty(legendInfo.getText())) {
            ll_legend_text.setVisibility(View.GONE);
        } else {
            ll_legend_text.setVisibility(View.VISIBLE);
            tv_legend_text.setText(legendInfo.getText());
        }
        return convertV;
    }
}
