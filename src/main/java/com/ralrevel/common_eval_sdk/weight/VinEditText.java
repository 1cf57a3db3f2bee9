/*
 * Provides an EditText for VINs that holds at most 20 characters; VinTextWatcher upper-cases the
 * text, groups it with spaces and keeps the cursor in place. The watcher rewrites the text on each
 * change while guarding against its own setText, then passes the space-free VIN to an optional
 * delegate. getVin returns the same text with spaces removed.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrevel.common_eval_sdk.lookup.Lookups;

public class VinEditText extends AppCompatEditText {
    public VinEditText(Context context) {
        super(context);
        applyInputConfig();
    }

    public VinEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyInputConfig();
    }

    public VinEditText(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        applyInputConfig();
    }

    public final void applyInputConfig() {
        // 20 fits a 17-character VIN plus the three spaces the watcher inserts.
        setMaxLength(20);
        setInputType(32);
    }

    public final void addVinWatcher(VinTextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    public String getVin() {
        return getText().toString().replace(" ", "");
    }

    public void setMaxLength(int length) {
        // Negative lengths are ignored; otherwise this length filter replaces any filters already
        // set.
        if (length < 0) {
            return;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public static final class VinTextWatcher implements TextWatcher {
        public VinEditText editText;
        public TextWatcher delegate;
        public boolean enabled = true;
        public boolean suppressing;

        public VinTextWatcher(VinEditText editText, TextWatcher delegate) {
            this.delegate = delegate;
            this.editText = editText;
        }

        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            // A change that inserts nothing counts as a deletion, so afterTextChanged moves the
            // cursor back instead of forward.
            this.suppressing = after == 0;
            if (this.delegate != null) {
                this.delegate.beforeTextChanged(text, start, count, after);
            }
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            if (this.delegate != null) {
                this.delegate.onTextChanged(text, start, before, count);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (!this.enabled) {
                return;
            }
            int selectionStart = this.editText.getSelectionStart();
            // A cursor at 17 with no spaces means raw 17-character text, such as a paste, and the
            // cursor then goes to the end.
            boolean isEnd = selectionStart == 17 && !editable.toString().contains(" ");
            char[] charArray = editable.toString().replace(" ", "").toUpperCase().toCharArray();
            // upper-case and group the first 16 characters in blocks of four
            String formattedVin = "";
            // Spaces go before indexes 4, 8 and 12, so abcd1234efgh5678x becomes ABCD 1234 EFGH
            // 5678X.
            for (int i = 0; i < charArray.length; i++) {
                formattedVin = Lookups.newStringBuilder(formattedVin)
                        .append((i <= 0 || i >= 16 || i % 4 != 0) ? "" : " ")
                        .append(charArray[i]).toString();
            }
            int newSelection;
            // Positions 5, 10 and 15 follow a space: typing E after ABCD puts the cursor at 5,
            // which moves to 6; deleting to "ABCD " at 5 moves it to 4.
            if (this.suppressing) {
                newSelection = selectionStart - (selectionStart % 5 == 0 && selectionStart > 0 ? 1 : 0);
            } else {
                newSelection = selectionStart + (selectionStart % 5 == 0 && selectionStart > 0 && selectionStart < 16 ? 1 : 0);
            }
            // With enabled off, the afterTextChanged call that setText triggers returns at once,
            // though the delegate still gets beforeTextChanged and onTextChanged for the rewrite.
            this.enabled = false;
            this.editText.setText(formattedVin);
            // A position past the end of the new text throws, and it is ignored.
            try {
                VinEditText editText = this.editText;
                if (isEnd) {
                    newSelection = formattedVin.length();
                }
                editText.setSelection(newSelection);
            } catch (IndexOutOfBoundsException ignored) {
            }
            this.enabled = true;
            if (this.delegate != null && this.editText != null) {
                // The delegate gets a new Editable holding the space-free VIN, so its edits do not
                // reach the field.
                this.delegate.afterTextChanged(Editable.Factory.getInstance().newEditable(this.editText.getVin()));
            }
        }
    }
}
