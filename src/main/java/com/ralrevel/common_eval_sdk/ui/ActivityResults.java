/*
 * Routes activity results to one-shot callbacks. A caller stores a ResultCallback in the shared
 * callbacks map under a request code, and ResultFragment's onActivityResult later takes it out and
 * calls it.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.TreeMap;

public final class ActivityResults {

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeping the fragment instance across configuration changes lets it still receive the
            // result.
            setRetainInstance(true);
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // remove makes each callback fire at most once, and a request code with no stored
            // callback is ignored.
            ResultCallback callback = callbacks.remove(requestCode);
            if (callback != null) {
                try {
                    callback.onResult(resultCode, data);
                } catch (Exception e) {
                    // An Exception from the callback is logged, not rethrown to the framework.
                    Log.e("runtime", "" + e);
                }
            }
        }
    }

    public static final TreeMap<Integer, ResultCallback> callbacks = new TreeMap<>();
}
