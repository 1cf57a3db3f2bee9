// Stand-in for NewbieGuide's HighLight (com.app.hubert.library, not served here), written from the
// project's callers: a view the guide layer leaves uncovered, as a rectangle or a circle.
package com.app.hubert.library;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;
    public final View view;
    public final int shape;

    public HighLight(View view, int shape) {
        this.view = view;
        this.shape = shape;
    }

    /** The view's bounds relative to the given layer. */
    public RectF getRectF(View layer) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        layer.getLocationInWindow(origin);
        float left = at[0] - origin[0], top = at[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
