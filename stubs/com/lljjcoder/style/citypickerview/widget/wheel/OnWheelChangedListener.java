// Stand-in for citypicker's wheel listener (com.lljjcoder, not served here), written from the project's
// callers: told each time the wheel's current item changes.
package com.lljjcoder.style.citypickerview.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
