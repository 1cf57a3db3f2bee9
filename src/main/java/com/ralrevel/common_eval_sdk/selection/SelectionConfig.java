/*
 * Value holder for selection settings. It stores a set of integer ids, an Openable, and a Verifier
 * whose test gives a yes-or-no answer.
 */
package com.ralrevel.common_eval_sdk.selection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.customview.widget.Openable;

import java.util.Set;

public final class SelectionConfig {

    public final Set<Integer> ids;

    public final Openable config;
    public final Verifier check;

    /**
     * The set is stored as passed, so later changes made by the caller show up through ids.
     */
    public SelectionConfig(Set set, Openable selectListener, Verifier verifier, DefaultConstructorMarker defaultConstructorMarker) {
        this.ids = set;
        this.config = selectListener;
        this.check = verifier;
    }

    public interface Verifier {
        boolean test();
    }
}
