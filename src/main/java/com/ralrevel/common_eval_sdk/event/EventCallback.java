/*
 * The default method gives any implementer a load-more footer. Each call builds a new
 * ClassicsFooter from the context, so no footer is shared between lists, and the layout argument
 * goes unused.
 */
package com.ralrevel.common_eval_sdk.event;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/** Makes the load-more footer of the lists: SmartRefreshLayout's classic footer, which also shows that no more data follows. */
public interface EventCallback extends DefaultRefreshFooterCreator {
    @Override
    default RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
