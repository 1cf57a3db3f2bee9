/*
 * The default method gives any implementer a refresh header. Each call builds a fresh
 * ClassicsHeader from the given context and ignores the layout argument.
 */
package com.ralrevel.common_eval_sdk.event;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/** Makes the pull-to-refresh header of the lists: SmartRefreshLayout's classic header. */
public interface EventAction extends DefaultRefreshHeaderCreator {
    @Override
    default RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
