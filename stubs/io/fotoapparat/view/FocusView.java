// Stand-in for Fotoapparat's FocusView (io.fotoapparat.view, not served here), written from the
// project's callers: an overlay that marks the point the user tapped to focus with a ring that fades
// out, and reports the point (0..1 of width and height) to its listener.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FocusView extends FrameLayout {
    public interface FocalPointListener {
        void onFocalPoint(float x, float y);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x = -1, y = -1;
    private FocalPointListener listener;

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setFocalPointListener(FocalPointListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        x = event.getX();
        y = event.getY();
        invalidate();
        postDelayed(() -> { x = -1; invalidate(); }, 800);
        if (listener != null && getWidth() > 0 && getHeight() > 0) listener.onFocalPoint(x / getWidth(), y / getHeight());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x >= 0) canvas.drawCircle(x, y, 36 * getResources().getDisplayMetrics().density, paint);
    }
}
