package com.ralrevel.common_eval_sdk.widget2;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * Callback that receives the wheel whose value changed.
 */
public interface WheelListener {

    /**
     * @param wheel the WheelView object.
     */
    void onWheelChanged(WheelView wheel);
}
