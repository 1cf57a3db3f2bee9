package com.ralrevel.common_eval_sdk.selection;

import com.ralrevel.common_eval_sdk.pd.e;
import com.ralrevel.common_eval_sdk.u0.c;

import java.util.Set;

public final class SelectionConfig {

    public final Set<Integer> ids;

    public final c config;
    public final Verifier check;

    /**
     * The set is stored as given, not copied, so later changes to it show through ids.
     */
    public SelectionConfig(Set set, c selectListener, Verifier verifier, e defaultConstructorMarker) {
        this.ids = set;
        this.config = selectListener;
        this.check = verifier;
    }

    public interface Verifier {
        boolean test();
    }
}
