package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import com.ralrevel.common_eval_sdk.packages.ContextProvider;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.startup.SDKInitializer;
import org.robolectric.Robolectric;

/** Base of the mine-area tests: a user whose login is stored, as after a restart of the app. */
public abstract class SignedInTest extends AppTest {
    /**
     * Stores the login as LoginFlow does, then starts the SDK as the app's start does with a stored login
     * (the platform creates the manifest's providers first, among them the SDK's context and androidx.startup's,
     * which runs UIInitializer; Robolectric leaves providers to the test).
     */
    protected static void signIn(String phone, String password) throws Exception {
        prefs().edit().putString("access_token", token(phone, password)).putBoolean("agreed_privacy_agreement", true)
                .putBoolean("enable_auction", true).putBoolean("enable_mine", true).commit();
        Robolectric.setupContentProvider(ContextProvider.class);
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
        new SDKInitializer().initSdks(context());
    }

    /** The laid-out row at a position of a list. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
