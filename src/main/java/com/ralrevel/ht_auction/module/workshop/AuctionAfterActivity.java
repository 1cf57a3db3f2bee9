/*
 * Hosts AuctionAfterLoanFragment in fragment_container; start opens the screen from any caller
 * that has an activity context.
 */
package com.ralrevel.ht_auction.module.workshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionAfterLoanFragment;

/**
 * The after-loan evaluation home: hosts AuctionAfterLoanFragment under the title bar.
 */
public final class AuctionAfterActivity extends AppCompatActivity {
    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an activity.
        context.startActivity(new Intent(context, AuctionAfterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_after);
        // Adds the fragment only on a first creation: after recreation the fragment manager
        // restores it, and replacing again would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new AuctionAfterLoanFragment())
                    .commit();
        }
    }
}
