/*
 * On each insets change it decides whether the keyboard is up and writes that into the shared
 * state ref. shown keeps the previous answer, so the reset runs only when the keyboard goes from
 * shown to hidden, not on every pass while it stays closed.
 */
package com.ralrevel.common_eval_sdk.insets;

import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralrevel.common_eval_sdk.listener.ActivityClickListener;

import kotlin.jvm.internal.Ref;

/**
 * Follows the soft keyboard of a search screen: [state] (a BooleanRef or ObjectRef) says whether it
 * shows; when it closes over a blank, focused search field, the search is reset as the clear icon
 * does (ActivityClickListener kind [kind] + 4: 2 my bids, 3 my orders, 4 stash records).
 */
public class WindowInsetsListener implements OnApplyWindowInsetsListener {
    private final Object state;
    private final Object activity;
    private final int kind;
    private boolean shown;

    public WindowInsetsListener(Object state, Object activity, int kind) {
        this.state = state;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        // The keyboard counts as up when the IME inset is more than 10 px taller than the system
        // bars. Bars from 80 to 130 give 50, so a hidden keyboard (0) gives -50 and a 900 px
        // keyboard gives 850.
        boolean keyboard = Math.abs(ime.bottom - ime.top) - Math.abs(bars.bottom - bars.top) > 10;
        if (state instanceof Ref.BooleanRef) ((Ref.BooleanRef) state).element = keyboard;
        else if (state instanceof Ref.ObjectRef) ((Ref.ObjectRef<Object>) state).element = keyboard;
        View focus = v.findFocus();
        if (shown && !keyboard && focus instanceof TextView && ((TextView) focus).getText().toString().trim().isEmpty()) {
            new ActivityClickListener(activity, state, kind + 4).onClick(focus);
        }
        shown = keyboard;
        // The insets are returned unconsumed, so the views below still get them.
        return insets;
    }
}
