/*
 * Click callback for SafeGuardActivity. It finds the level whose id equals the activity's
 * selectedPosition and, if there is one, launches a SubmitMarginRecordCoroutine for it. With no
 * match the click does nothing. The list reference is fixed at construction, but selectedPosition
 * is read at click time.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.View;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenSafeGuardDetail extends Lambda implements Function1 {
    public final ArrayList<SafeGuardLevel> levels;
    public final SafeGuardActivity activity;

    public OpenSafeGuardDetail(ArrayList<SafeGuardLevel> arrayList, SafeGuardActivity safeGuardActivity) {
        super(1);
        this.levels = arrayList;
        this.activity = safeGuardActivity;
    }

    public final Object invoke(Object obj) {
        Object obj2;
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ArrayList<SafeGuardLevel> arrayList = this.levels;
        SafeGuardActivity safeGuardActivity = this.activity;
        // Linear search that stops at the first match. For ids 1, 2, 2 and selectedPosition 2, the
        // second element is chosen. An empty list or no match leaves obj2 null.
        Iterator<SafeGuardLevel> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            // selectedPosition is compared with each level's id, not with its index in the list.
            if (((SafeGuardLevel) obj2).getId() == safeGuardActivity.selectedPosition) {
                break;
            }
        }
        SafeGuardLevel safeGuardLevel = (SafeGuardLevel) obj2;
        if (safeGuardLevel != null) {
            SafeGuardActivity safeGuardActivity2 = this.activity;
            // The coroutine gets the chosen level and the activity, and is launched through
            // launchInActivity.
            ViewBindings.launchInActivity(safeGuardActivity2, new SubmitMarginRecordCoroutine(safeGuardLevel, safeGuardActivity2, null));
        }
        return Unit.INSTANCE;
    }
}
