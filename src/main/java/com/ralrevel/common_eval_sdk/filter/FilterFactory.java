/*
 * Builds camera selector functions; each takes what the camera offers and returns one value, or
 * null. Size selectors first narrow the list to one aspect ratio, then defer to another selector.
 * Lens and mode selectors look for one exact value, and highestFps ranks int ranges. Because each
 * returns null when its value is absent, they fit FilterList, which tries selectors in turn.
 */
package com.ralrevel.common_eval_sdk.filter;

import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.camera.Size;
import com.ralrevel.common_eval_sdk.lens.CameraLens;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's selector functions (Fotoapparat is not served): each picks one
 * of the values the camera supports (lens, flash, focus, fps, anti-banding, size), or null when the
 * camera has none of the kind it wants.
 */
public final class FilterFactory {
    private FilterFactory() {
    }

    /** Picture or preview size of the standard 4:3 shape, chosen by the given size selector. */
    public static Function1<Iterable<Size>, Size> createConfigurationFilterCreator(Function1<Iterable<Size>, Size> selector) {
        return ratio(4f / 3f, selector);
    }

    /** Picture or preview size of the wide 16:9 shape, chosen by the given size selector. */
    public static Function1<Iterable<Size>, Size> createDisplayFilterCreator(Function1<Iterable<Size>, Size> selector) {
        return ratio(16f / 9f, selector);
    }

    /** Sizes of the ratio (either orientation, 1% off at most); all sizes when the camera has none of it. */
    private static Function1<Iterable<Size>, Size> ratio(float ratio, Function1<Iterable<Size>, Size> selector) {
        return sizes -> {
            List<Size> matching = new ArrayList<>();
            for (Size s : sizes) {
                // Long side over short side, so 1080x1920 and 1920x1080 both give 1.778.
                // Math.max(1, ...) keeps a zero side from dividing by zero.
                float r = Math.max(s.width, s.height) / (float) Math.max(1, Math.min(s.width, s.height));
                // The tolerance is 1% of the target: for 16:9 (1.778), ratios from about 1.760 to
                // 1.796 pass, so 854x480 (1.779) counts.
                if (Math.abs(r - ratio) <= ratio * 0.01f) matching.add(s);
            }
            // sizes is walked a second time when nothing matched, so it must be iterable more than
            // once; an empty input reaches selector as is.
            return selector.invoke(matching.isEmpty() ? sizes : matching);
        };
    }

    public static Function1<Iterable<? extends CameraLens>, CameraLens> back() {
        return lens(CameraLens.Back.INSTANCE);
    }

    public static Function1<Iterable<? extends CameraLens>, CameraLens> front() {
        return lens(CameraLens.Front.INSTANCE);
    }

    private static Function1<Iterable<? extends CameraLens>, CameraLens> lens(CameraLens wanted) {
        return lenses -> {
            // Matched by identity against the single lens objects; returns null when the camera
            // lacks that lens.
            for (CameraLens l : lenses) if (l == wanted) return l;
            return null;
        };
    }

    public static Function1<Iterable<String>, String> flashOff() {
        return mode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public static Function1<Iterable<String>, String> flashOn() {
        return mode(Camera.Parameters.FLASH_MODE_ON);
    }

    public static Function1<Iterable<String>, String> flashAuto() {
        return mode(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static Function1<Iterable<String>, String> continuousFocus() {
        return mode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    public static Function1<Iterable<String>, String> autoFocus() {
        return mode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static Function1<Iterable<String>, String> fixedFocus() {
        return mode(Camera.Parameters.FOCUS_MODE_FIXED);
    }

    public static Function1<Iterable<String>, String> autoAntiBanding() {
        return mode(Camera.Parameters.ANTIBANDING_AUTO);
    }

    private static Function1<Iterable<String>, String> mode(String wanted) {
        return modes -> {
            // Calling wanted.equals(m) copes with null entries in modes.
            for (String m : modes) if (wanted.equals(m)) return m;
            return null;
        };
    }

    /** The fps range reaching highest, the wider one on a tie. */
    public static Function1<Iterable<int[]>, int[]> highestFps() {
        return ranges -> {
            int[] best = null;
            for (int[] r : ranges) {
                // Each range is read as [min, max]. Given [15000,30000], [30000,30000] and
                // [7000,30000], the max ties at 30000 and the smallest min wins, so [7000,30000]
                // is chosen; an empty input returns null.
                if (best == null || r[1] > best[1] || (r[1] == best[1] && r[0] < best[0])) best = r;
            }
            return best;
        };
    }
}
