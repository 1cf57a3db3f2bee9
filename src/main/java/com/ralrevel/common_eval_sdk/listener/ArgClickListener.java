/*
 * Dispatches a click by kind to one of three actions: selecting a city from a given JSON object,
 * opening a web page for a string, or running a banner adapter's own item-click handler. Target
 * and argument are typed per branch, and any kind other than 0 or 1 takes the banner path. The
 * banner path reaches the adapter's private handler through reflection.
 */
package com.ralrevel.common_eval_sdk.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import kotlin.reflect.KProperty;
import com.ralrevel.ht_auction.module.auction.asset.AssetSearchActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.youth.banner.adapter.BannerAdapter;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 分发的点击监听，target 与 argument 为对应分支所需的对象
 */
public final class ArgClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ArgClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Unlike kind 0 of ActivityClickListener, the JSON is passed on directly, with no null
            // or city_id check.
            case 0: {
                SelectCityActivity target = (SelectCityActivity)this.target;
                JSONObject locationJson = (JSONObject)this.argument;
                int DEFAULT_INDEX = SelectCityActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.onCitySelected(locationJson);

                break;
            }
            case 1: {
                AssetSearchActivity target = (AssetSearchActivity)this.target;
                String it = (String)this.argument;
                KProperty<Object>[] properties = AssetSearchActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(target, "this$0");
                WebViewActivity.Launcher.start(WebViewActivity.launcher, target, it);

                break;
            }
            // Every kind from 2 upward lands here, so target must be a BannerAdapter and argument
            // a RecyclerView.ViewHolder.
            default: {
                BannerAdapter target = (BannerAdapter)this.target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)this.argument;

                handleItemClick(target, holder, v);

                break;
            }
        }
    }

    /** The banner's own item click (its private listener call), for a view holder that it created. */
    private static void handleItemClick(BannerAdapter target, RecyclerView.ViewHolder holder, View v) {
        // getDeclaredMethod matches the exact private method name and parameter types.
        // InvocationTargetException is a ReflectiveOperationException, so an exception thrown
        // inside the handler is also wrapped in IllegalStateException, as is a missing method.
        try {
            java.lang.reflect.Method click = BannerAdapter.class.getDeclaredMethod("lambda$onCreateViewHolder$1", RecyclerView.ViewHolder.class, View.class);
            click.setAccessible(true);
            click.invoke(target, holder, v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
