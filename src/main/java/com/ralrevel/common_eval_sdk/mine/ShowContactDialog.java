/*
 * Click callback for MineFragment that opens a MineContactFragment dialog. The dialog gets the
 * phone entries from the captured MineUserPermission through its arguments Bundle.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.os.Bundle;
import android.view.View;

import com.ralrevel.ht_auction.module.mine.data.MineUserPermission;
import com.ralrevel.ht_auction.module.mine.data.Tel;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowContactDialog extends Lambda implements Function1 {
    public final MineUserPermission permission;
    public final MineFragment fragment;

    public ShowContactDialog(MineUserPermission mineUserPermission, MineFragment mineFragment) {
        super(1);
        this.permission = mineUserPermission;
        this.fragment = mineFragment;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MineContactFragment.Companion companion = MineContactFragment.companion;
        ArrayList<Tel> tel = this.permission.getTel();
        Objects.requireNonNull(companion);
        // A null tel list throws here, before any dialog is created.
        Intrinsics.checkNotNullParameter(tel, "list");
        MineContactFragment mineContactFragment = new MineContactFragment();
        Bundle bundle = new Bundle();
        // The list is stored under the key "tel", and the dialog has to read it back under that
        // same key.
        bundle.putParcelableArrayList("tel", tel);
        mineContactFragment.setArguments(bundle);
        // The dialog is shown on MineFragment's child fragment manager under the tag
        // ContactDialog. getChildFragmentManager throws if the fragment is not attached.
        mineContactFragment.show(this.fragment.getChildFragmentManager(), "ContactDialog");
        return Unit.INSTANCE;
    }
}
