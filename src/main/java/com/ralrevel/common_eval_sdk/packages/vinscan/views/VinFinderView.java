/*
 * Draws a dimmed mask with a clear window over the frame of one template field. The field is
 * chosen by the key given at construction and the shared field position. onDraw looks the field up
 * on every draw, so a position set through Companion takes effect on the next invalidate. Without
 * a matching field it falls back to a fixed window and draws no hint.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.ralrevel.common_eval_sdk.config.VinTemplateConfig;
import com.ralrevel.common_eval_sdk.model2.ConfigData;

import java.util.List;

/**
 * Overlay of the VIN scan preview: dims the screen outside the frame of the selected field and
 * writes its hint under it.
 */
public final class VinFinderView extends View {
    public static final Companion Companion = new Companion();
    /**
     * Static, so every instance shares one position.
     */
    private static int fieldsPosition;
    private final VinTemplateConfig config;
    private final String key;
    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final class Companion {
        public int getFieldsPosition() {
            return fieldsPosition;
        }

        public void setFieldsPosition(int position) {
            fieldsPosition = position;
        }
    }

    public VinFinderView(Context context, VinTemplateConfig config, String key) {
        super(context);
        this.config = config;
        this.key = key;
        // ARGB black with partial alpha, so the preview shows through the mask.
        mask.setColor(0x99000000);
        frame.setColor(Color.GREEN);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    private ConfigData field() {
        List<ConfigData> list = config == null ? null : config.configMap.get(key);
        if (list == null || list.isEmpty()) return null;
        // An index past the end is clamped to the last field: position 3 with one field picks
        // index 0.
        return list.get(Math.min(fieldsPosition, list.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        ConfigData f = field();
        // The fallback matches the portrait template's frame: on a 1000x2000 view it spans 50,800
        // to 950,1000.
        Rect r = f == null ? new Rect(w / 20, h * 2 / 5, w * 19 / 20, h / 2)
                : new Rect((int) (f.startX * w), (int) (f.startY * h), (int) (f.endX * w), (int) (f.endY * h));
        // Four bands around the window: above it, below it, then left and right between its top
        // and bottom, so the window itself stays undimmed.
        canvas.drawRect(0, 0, w, r.top, mask);
        canvas.drawRect(0, r.bottom, w, h, mask);
        canvas.drawRect(0, r.top, r.left, r.bottom, mask);
        canvas.drawRect(r.right, r.top, w, r.bottom, mask);
        canvas.drawRect(r, frame);
        // The hint is centred horizontally, with its baseline two text heights below the frame.
        if (f != null && f.hint != null) canvas.drawText(f.hint, w / 2f, r.bottom + text.getTextSize() * 2, text);
    }
}
