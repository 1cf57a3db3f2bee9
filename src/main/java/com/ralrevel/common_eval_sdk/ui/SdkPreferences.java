/*
 * Gives SDK-wide access to one SharedPreferences file, which is created lazily on the first
 * getPreferences call and reused after that.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.SharedPreferences;

import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SdkPreferences {
    public static final SdkPreferences INSTANCE = new SdkPreferences();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the
     * preferences only once.
     */
    public static final Lazy preferences = (Lazy) LazyKt.lazy(PreferencesFactory.INSTANCE);

    public final SharedPreferences getPreferences() {
        Object value = preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-preferences>(...)");
        return (SharedPreferences) value;
    }

    public static final class PreferencesFactory extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public static final PreferencesFactory INSTANCE = new PreferencesFactory();

        public PreferencesFactory() {
            super(0);
        }

        @Override
        public final SharedPreferences invoke() {
            // The first access needs AuctionSdk's instance to hold a context; mode 0 is
            // Context.MODE_PRIVATE.
            return AuctionSdk.Companion.getInstance().getContext().getSharedPreferences("common_eval_sdk_shared", 0);
        }
    }
}
