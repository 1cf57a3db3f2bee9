/*
 * Drop-down filter picker. showPopup inflates a list layout into a focusable PopupWindow below an
 * anchor view, fills it with the items, marks the current selection, and reports a new choice
 * through onSelect. The items and selected fields are also read by the item click handler, which
 * ignores a tap on the current item. onDismiss becomes the window's dismiss listener, and the
 * enter and exit animation depends on the platform version.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.widget.PopupWindowCompat;
import kotlin.jvm.internal.Ref;
import com.ralrevel.common_eval_sdk.loadmore.SaveClickListener;
import com.ralrevel.common_eval_sdk.popup.DismissListener;
import com.ralrevel.common_eval_sdk.transition.PopupTransition;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters;
import com.huitong.yunhuipai.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPopup {
    public final List<AssetFilters.Item> items;
    public final AssetFilters.Item selected;

    public FilterPopup(List<AssetFilters.Item> list, AssetFilters.Item item) {
        this.items = list;
        this.selected = item;
    }

    public final void showPopup(View view, Function0<Unit> onDismiss, Function1<? super AssetFilters.Item, Unit> onSelect) {
        // The layout is inflated with a null parent, so the PopupWindow's own width and height
        // arguments size it.
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.pop_assets_filter_selector, (ViewGroup) null, false);
        LinearLayout root = (LinearLayout) inflate;
        int id = R.id.recycler_view;
        // The list view is required. When it is missing, the method skips the whole setup and
        // throws a NullPointerException that names the resource.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
        if (recyclerView != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. true makes the window
            // focusable, so it takes touches and back presses.
            PopupWindow popupWindow = new PopupWindow(root, -1, -2, true);
            // The index is kept in a Ref.IntRef so that the setup callback and its bind step share
            // one mutable value.
            Ref.IntRef indexHolder = new Ref.IntRef();
            List<AssetFilters.Item> list = this.items;
            AssetFilters.Item item = this.selected;
            Intrinsics.checkNotNullParameter(list, "<this>");
            // indexOf returns -1 when the selection is not in the list, and that falls back to the
            // first row. For example, items [All, A, B] with B selected give 2, while an item
            // outside the list gives 0.
            indexHolder.element = list.indexOf(item);
            if (indexHolder.element == -1) {
                indexHolder.element = 0;
            }
            // tapping outside the list dismisses the popup
            root.setOnClickListener(new SaveClickListener(popupWindow, 12));
            // setModels is called on the adapter returned by setup, so the type mapping, bind step
            // and click handler exist before any row is created.
            FragmentUtils.setup(recyclerView, new FilterPopupSetup(indexHolder, this, onSelect, popupWindow)).setModels(this.items);
            popupWindow.setOnDismissListener(new DismissListener(onDismiss, 1));
            // Window transitions need API 23 or later; older platforms fall back to the animation
            // style instead.
            if (Build.VERSION.SDK_INT >= 23) {
                popupWindow.setEnterTransition(new PopupTransition(false));
                popupWindow.setExitTransition(new PopupTransition(true));
            } else {
                popupWindow.setAnimationStyle(R.style.Animation_AssetFilterSelector);
            }
            // The popup drops directly below the anchor with zero x and y offsets and gravity 0.
            PopupWindowCompat.showAsDropDown(popupWindow, view, 0, 0, 0);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
