package com.ralrevel.common_eval_sdk.event;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/** Makes the pull-to-refresh header of the lists: a line of text over the list. */
public interface EventAction extends DefaultRefreshHeaderCreator {
    @Override
    default RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        TextView text = new TextView(context);
        text.setText("下拉刷新");
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 40, 0, 40);
        return new RefreshHeaderWrapper(text);
    }
}
