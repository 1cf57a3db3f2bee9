/*
 * Binds a search bar rooted at a ConstraintLayout that holds an input field and a clear icon, and
 * builds it from an inflated tree via bind. The input is reachable under three names and the icon
 * under two, all final and pointing at the same objects. bind looks up et_search, then iv_del, and
 * throws a NullPointerException naming the first id not found.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ConstraintLayout root;

    /** The same views under the names the search screens use (et_search, iv_del). */
    @NonNull public final EditText etSearch, input;
    @NonNull public final ImageView ivDel;

    /**
     * etSearch and input both receive searchInput and ivDel receives clearIcon, so searchInput ==
     * etSearch == input for the binding's life.
     */
    public SearchBarBinding(@NonNull ConstraintLayout root, @NonNull EditText searchInput, @NonNull ImageView clearIcon) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.etSearch = searchInput;
        this.input = searchInput;
        this.ivDel = clearIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id set.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root is cast to ConstraintLayout here
            // and throws ClassCastException otherwise.
            return new SearchBarBinding((ConstraintLayout) rootView, searchInput, clearIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
