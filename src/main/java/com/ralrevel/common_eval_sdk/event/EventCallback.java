package com.ralrevel.common_eval_sdk.event;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

/** Makes the load-more footer of the lists: a line of text under the list. */
public interface EventCallback extends DefaultRefreshFooterCreator {
    @Override
    default RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 30, 0, 30);
        return new RefreshFooterWrapper(text);
    }
}
