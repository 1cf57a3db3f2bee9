/*
 * Binds one permission row: it gets or builds the row's view binding, fills in the title and an
 * HTML description with a colored link text at the end, and shows whether the row's permissions
 * are granted. Tapping the description opens the permission's web page through JumpClickListener,
 * and tapping the setting text opens the app's system settings through SettingsClickListener. The
 * grant state comes from the activity's permissionMap, looked up by the item's key, and is worked
 * out afresh on every bind.
 */
package com.ralrevel.ht_auction.module.permisssion;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.RelativeDrawableBinding2;
import androidx.core.app.NotificationManagerCompat;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.permisssion.data.Permission;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

public final class PermissionItemBinder extends Lambda implements Function1 {
    public final PermissionActivity activity;

    public PermissionItemBinder(PermissionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) arg;
        Intrinsics.checkNotNullParameter(holder, "$this$onBind");
        // The binding is cached on the item view under tag_view_holder_bing, so the three child
        // lookups run only the first time a view is bound.
        Object tag = holder.itemView.getTag(R.id.tag_view_holder_bing);
        RelativeDrawableBinding2 binding;
        // Reuse the binding cached in the item view's tag, or create and cache a new one
        if (tag instanceof ViewBinding) {
            binding = (RelativeDrawableBinding2) tag;
        } else {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            String resourceName;
            // Lookups run in the order description, setting, title; the first one that is missing
            // throws a NullPointerException naming its ID, and nothing is cached.
            TextView descView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_desc);
            if (descView != null) {
                DrawableTextView settingView = (DrawableTextView) ViewBindings.findChildViewById(itemView, R.id.tv_setting);
                if (settingView != null) {
                    TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                    if (titleView != null) {
                        // The item view is cast to RelativeLayout, so the row layout's root has to
                        // be one.
                        binding = new RelativeDrawableBinding2((RelativeLayout) itemView, descView, settingView, titleView);
                        holder.itemView.setTag(R.id.tag_view_holder_bing, binding);
                    } else {
                        resourceName = itemView.getResources().getResourceName(R.id.tv_title);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                } else {
                    resourceName = itemView.getResources().getResourceName(R.id.tv_setting);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                resourceName = itemView.getResources().getResourceName(R.id.tv_desc);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        Permission permission = (Permission) holder.getModel();
        binding.secondTextView.setText(permission.getTitle());
        String desc = permission.getDesc();
        // The description is treated as HTML, so any markup in it is rendered, and the appended
        // font tag colors the link text at the end.
        String html = desc + " <font color='#f57a09'>查看详情></font>";
        Spanned spanned;
        // On API 24 and above, HtmlCompat is called with mode 0, the legacy mode; below that, the
        // one-argument Html.fromHtml is used.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = HtmlCompat.fromHtml(html, 0);
        } else {
            spanned = Html.fromHtml(html);
        }

        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(item.desc+\" <fo…at.FROM_HTML_MODE_LEGACY)");
        binding.textView.setText(spanned);
        TextView descText = binding.textView;
        Intrinsics.checkNotNullExpressionValue(descText, "bind.tvDesc");
        ViewExtKt.setDebouncedClickListener(descText, new JumpClickListener(this.activity, permission));
        DrawableTextView settingText = binding.drawableTextView;
        PermissionActivity activity = this.activity;
        // A key that is not in the map gives an empty array, and the row then shows as not
        // granted.
        String[] permissions = activity.permissionMap.get(permission.getKey());
        if (permissions == null) {
            permissions = new String[0];
        }

        // Granted only when every Android permission of the key is granted
        boolean granted = false;
        if (permissions.length != 0) {
            // The notification key is checked through the app's notification setting rather than a
            // runtime permission.
            if (Intrinsics.areEqual(permissions[0], "notification")) {
                granted = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            } else {
                int length = permissions.length;
                granted = true;
                for (int i = 0; i < length; ++i) {
                    // checkSelfPermission returns 0 when a permission is granted; once one
                    // permission fails, granted stays false for the rest, so for address both
                    // location permissions must be granted.
                    if (ContextCompat.checkSelfPermission(activity, permissions[i]) == 0 && granted) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                }
            }
        }

        // Granted rows show the allowed text in green; other rows show the settings text in the
        // theme's secondary color.
        settingText.setText(granted ? "已允许" : "设置");
        settingText.setTextColor(ContextCompat.getColor(activity, granted ? R.color.green_52c41a : R.color.md_theme_secondary));
        DrawableTextView settingButton = binding.drawableTextView;
        Intrinsics.checkNotNullExpressionValue(settingButton, "bind.tvSetting");
        // The setting text gets a new listener on each bind, and that listener does not depend on
        // the item.
        ViewExtKt.setDebouncedClickListener(settingButton, new SettingsClickListener(this.activity));
        return Unit.INSTANCE;
    }
}
