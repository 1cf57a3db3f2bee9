/*
 * Compound row inflated from its own layout and configured once from XML attributes. editable
 * decides how input works. An editable row takes focus and shows the clear button while it has
 * text. A non-editable row hides the cursor, shows the arrow and forwards taps on the field to the
 * row's click listener. The constructor's watcher keeps the clear button in step with the text,
 * and callers can add watchers that get upper-case values.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.loadmore.SaveClickListener;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of an input form: a title (with a star when required), the value and, for editable rows,
 * a clear button; rows that only pick a value show an arrow and pass taps to their click listener.
 * A VIN row (formVin) keeps 17 upper-case characters.
 */
public class CommonEvalSdkFormView extends LinearLayout {
    private final TextView titleView;
    private final EditText textView;
    private final ImageView delView;
    private final ImageView arrowView;
    private boolean editable;
    /**
     * Caller's switch for the clear button, on by default; updateDel combines it with editable and
     * the text length.
     */
    private boolean delVisibleOut = true;

    public CommonEvalSdkFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_eval_sdk_layout_form_view, this, true);
        titleView = findViewById(R.id.textTitle);
        textView = findViewById(R.id.textText);
        delView = findViewById(R.id.imageDel);
        arrowView = findViewById(R.id.imageIco);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEvalSdkFormView);
        titleView.setText(a.getString(R.styleable.CommonEvalSdkFormView_formTitle));
        textView.setHint(a.getString(R.styleable.CommonEvalSdkFormView_formHint));
        // The star shows unless formRequired is false; INVISIBLE keeps its space.
        findViewById(R.id.viewNotNull).setVisibility(a.getBoolean(R.styleable.CommonEvalSdkFormView_formRequired, true) ? VISIBLE : INVISIBLE);
        editable = a.getBoolean(R.styleable.CommonEvalSdkFormView_formEditable, false);
        boolean vin = a.getBoolean(R.styleable.CommonEvalSdkFormView_formVin, false);
        a.recycle();
        // setFilters replaces any filters the layout set. Typed letters become upper case, and
        // input stops at 17 characters.
        if (vin) textView.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(17)});
        // Applied after the attributes are read, so the focus flags and the arrow match
        // formEditable.
        setEditable(editable);
        delView.setOnClickListener(new SaveClickListener(this, 11));
        // This watcher has no listener, so it only refreshes the clear button.
        textView.addTextChangedListener(new Watcher(null));
    }

    private void setEditable(boolean editable) {
        this.editable = editable;
        textView.setFocusable(editable);
        textView.setFocusableInTouchMode(editable);
        textView.setClickable(editable);
        textView.setCursorVisible(editable);
        arrowView.setVisibility(editable ? GONE : VISIBLE);
        updateDel();
    }

    private void updateDel() {
        // The clear button needs all three: editable, allowed by the caller, and a non-empty
        // value.
        delView.setVisibility(editable && delVisibleOut && textView.length() > 0 ? VISIBLE : GONE);
    }

    public TextView getTextView() {
        return textView;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setSelection(int index) {
        // Clamped to the length, e.g. index 20 on a 17-character VIN puts the cursor at 17.
        textView.setSelection(Math.min(index, textView.length()));
    }

    /**
     * The value can no longer be changed (neither typed nor picked).
     */
    public void disableInput() {
        setEditable(false);
        // setEditable(false) shows the arrow, so it is hidden again here.
        arrowView.setVisibility(GONE);
        setClickable(false);
        setEnabled(false);
    }

    /**
     * Whether the clear button may show at all.
     */
    public void setDelVisibleOut(boolean visible) {
        delVisibleOut = visible;
        updateDel();
    }

    /**
     * Told the current (upper-case) text after every change.
     */
    public void setOnVinChangedListener(Function1<? super String, Unit> listener) {
        // Each call adds one more watcher; earlier ones stay and are all told.
        textView.addTextChangedListener(new Watcher(listener));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Setting a listener makes the field clickable again, so a non-editable row also reacts to
        // taps on the text. The choice follows editable at the time of the call.
        if (!editable) textView.setOnClickListener(l);
    }

    private final class Watcher implements TextWatcher {
        private final Function1<? super String, Unit> listener;

        Watcher(Function1<? super String, Unit> listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener gets an upper-case copy, e.g. "ab1" gives "AB1"; the field's own text
            // is left as typed.
            if (listener == null) updateDel();
            else listener.invoke(s.toString().toUpperCase(Locale.ROOT));
        }
    }
}
