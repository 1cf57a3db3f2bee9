// Stand-in for NewbieGuide's GuideLayout (com.app.hubert.library, not served here), written from the
// project's callers: a layer over the screen that dims everything except its highlighted views; the
// guide's own views are added to it as children.
package com.app.hubert.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideLayout extends RelativeLayout {
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HighLight> highLights = new ArrayList<>();
    private int backgroundColor = 0xb2000000;

    public GuideLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setHighLights(List<HighLight> list) {
        highLights.clear();
        if (list != null) highLights.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        for (HighLight h : highLights) {
            RectF r = h.getRectF(this);
            if (h.shape == HighLight.CIRCLE) {
                canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2f, clear);
            } else {
                // Every shape other than a circle is cleared as a plain rectangle in this stub,
                // whereas NewbieGuide also cuts out ovals and rounded rectangles.
                canvas.drawRect(r, clear);
            }
        }
    }
}
