/*
 * Shows a camera preview with a focus overlay and turns pinch gestures into zoom; the preview is
 * scaled with TopCrop instead of the CenterInside used by the other two layouts. Construction
 * stacks a full-size FocusView inside a full-size CameraView. It hands both views, with the lens
 * selector and configuration of the state field, to a new Fotoapparat. Each touch passes through a
 * ScaleGestureDetector whose listener scales the zoom field and forwards changes to setZoom. Both
 * state singletons build their configurations with createDisplayFilterCreator where CameraLayout
 * uses createConfigurationFilterCreator.
 */
package com.privetor.cameralib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.ralrevel.common_eval_sdk.camera.Fotoapparat;
import com.ralrevel.common_eval_sdk.configuration.CameraConfiguration;
import com.ralrevel.common_eval_sdk.filter.FilterFactory;
import com.ralrevel.common_eval_sdk.filter.FilterList;
import com.ralrevel.common_eval_sdk.filter.FilterSource;
import com.ralrevel.common_eval_sdk.lens.CameraLens;
import com.ralrevel.common_eval_sdk.scale.ScaleType;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraLayoutForContinuousPostCar extends FrameLayout {
    public final FocusView focusView;
    public final CameraView cameraView;
    /**
     * Last zoom sent to the camera, from 0 to 1; it starts at 0 and only the pinch listener writes
     * it.
     */
    public float zoom;
    /**
     * Zoom steps; values of 0 or less, like this default, mean 60.
     */
    public int zoomSteps = -1;

    /**
     * Already set when the constructor body reads it, so the camera starts from the active
     * singleton; reassigning it later is reflected only by isActive.
     */
    public CameraLayoutForContinuousPostCarState state = CameraLayoutForContinuousPostCarState.CameraLayoutForContinuousPostCarActiveState.INSTANCE;

    public Fotoapparat fotoapparat;
    public ScaleGestureDetector scaleDetector;

    /**
     * The inactive singleton yields false and the active singleton yields true; any other value,
     * null included, throws NoWhenBranchMatchedException.
     */
    public final boolean isActive() {
        CameraLayoutForContinuousPostCarState currentState = this.state;
        boolean active;
        if (Intrinsics.areEqual(currentState, CameraLayoutForContinuousPostCarState.CameraLayoutForContinuousPostCarInactiveState.INSTANCE)) {
            active = false;
        } else {
            if (!Intrinsics.areEqual(currentState, CameraLayoutForContinuousPostCarState.CameraLayoutForContinuousPostCarActiveState.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            active = true;
        }

        return active;
    }

    public final CameraView getCameraView() {
        return this.cameraView;
    }

    public final FocusView getFocusView() {
        return this.focusView;
    }

    public final Fotoapparat getFotoapparat() {
        return this.fotoapparat;
    }

    public CameraLayoutForContinuousPostCar(Context context) {
        this(context, null);
    }

    public CameraLayoutForContinuousPostCar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views are made first because the Fotoapparat takes them as arguments; the detector
     * comes last, and dispatchTouchEvent needs it.
     */
    public CameraLayoutForContinuousPostCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cameraView = new CameraView(context, attrs, defStyleAttr);
        this.addView(this.cameraView, new FrameLayout.LayoutParams(-1, -1));
        this.focusView = new FocusView(context, attrs, defStyleAttr);
        // -1 is MATCH_PARENT, so the overlay covers the whole CameraView.
        this.cameraView.addView(this.focusView, new FrameLayout.LayoutParams(-1, -1));
        Object defaults = Fotoapparat.DEFAULT;
        CameraView view = this.cameraView;
        Function1 lensSelector = this.state.lensSelector;
        CameraConfiguration configuration = this.state.configuration;
        ScaleType scaleType = ScaleType.TopCrop;
        // Errors from this camera go to the PostCar error handler, which prints their stack
        // traces.
        this.fotoapparat = new Fotoapparat(context, view, this.focusView, lensSelector, scaleType, configuration, CameraLayoutForContinuousPostCarErrorHandler.INSTANCE);
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = (new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A null detector is treated as scale factor 1.
                float currentScaleFactor = detector != null ? detector.getScaleFactor() : 1.0F;
                int steps = CameraLayoutForContinuousPostCar.this.zoomSteps <= 0 ? 60 : CameraLayoutForContinuousPostCar.this.zoomSteps;
                // Smallest zoom step; a pinch-out from zero starts here and smaller values snap back to zero.
                float mSteps = 1.0F / (float) steps;
                // Seeds a zero zoom with one step on a pinch-out, because zero times the factor
                // would stay zero; the multiplication below then starts from 1/60 by default.
                if (CameraLayoutForContinuousPostCar.this.zoom == 0.0F && currentScaleFactor > 1.0F) {
                    CameraLayoutForContinuousPostCar.this.zoom = mSteps;
                }

                // Clamps the product to the range 0 to 1; for example, 1/60 times 1.5 gives 0.025.
                float zoom = Math.min(1.0F, Math.max(0.0F, CameraLayoutForContinuousPostCar.this.zoom * currentScaleFactor));
                // For example, 0.02 times 0.75 is 0.015, which is under 1/60, so zoom goes to 0.
                zoom = zoom < mSteps ? 0.0F : zoom;

                boolean finish = true;
                // Only real changes reach setZoom; at 1, a pinch-out leaves zoom at 1 and skips
                // the call.
                if (zoom != CameraLayoutForContinuousPostCar.this.zoom) {
                    CameraLayoutForContinuousPostCar.this.fotoapparat.setZoom(zoom);
                    CameraLayoutForContinuousPostCar.this.zoom = zoom;
                } else {
                    // An unhandled event lets ScaleGestureDetector keep accumulating the factor
                    // across events until one is handled.
                    finish = false;
                }
                return finish;
            }
        });
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    // Touches go to the pinch detector first; normal dispatch only follows when it reports them handled.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return this.scaleDetector.onTouchEvent(ev) && super.dispatchTouchEvent(ev);
    }

    public abstract static class CameraLayoutForContinuousPostCarState {
        /**
         * Given the available lenses, returns the one to use.
         */
        public final Function1<Iterable<? extends CameraLens>, CameraLens> lensSelector;
        public final CameraConfiguration configuration;

        /**
         * Only the selector and configuration are stored; the marker is ignored.
         */
        public CameraLayoutForContinuousPostCarState(Function1 lensSelector, CameraConfiguration configuration, DefaultConstructorMarker marker) {
            this.lensSelector = lensSelector;
            this.configuration = configuration;
        }

        /**
         * Front lens, fixed or else auto focus, no frame processor.
         */
        public static final class CameraLayoutForContinuousPostCarInactiveState extends CameraLayoutForContinuousPostCarState {
            public static final CameraLayoutForContinuousPostCarInactiveState INSTANCE = new CameraLayoutForContinuousPostCarInactiveState();

            public CameraLayoutForContinuousPostCarInactiveState() {
                // The fourth argument is null here, where the active state passes its result
                // handler.
                super(FilterFactory.front(), new CameraConfiguration(FilterFactory.flashOff(), new FilterList(new Function1[]{FilterFactory.fixedFocus(), FilterFactory.autoFocus()}), null, null, FilterFactory.highestFps(), null, null, FilterFactory.createDisplayFilterCreator(FilterSource.INSTANCE), FilterFactory.createDisplayFilterCreator(FilterSource.INSTANCE), 220), null);
            }
        }

        /**
         * Back lens, continuous or else auto focus, and a frame processor that discards the
         * frames.
         */
        public static final class CameraLayoutForContinuousPostCarActiveState extends CameraLayoutForContinuousPostCarState {
            public static final CameraLayoutForContinuousPostCarActiveState INSTANCE = new CameraLayoutForContinuousPostCarActiveState();

            public CameraLayoutForContinuousPostCarActiveState() {
                // Default state; its fourth argument is the PostCar result handler, which returns
                // Unit for each result.
                super(FilterFactory.back(), new CameraConfiguration(
                        FilterFactory.flashOff(),
                        new FilterList(new Function1[]{FilterFactory.continuousFocus(), FilterFactory.autoFocus()}),
                        null,
                        CameraLayoutForContinuousPostCarDefaultResultHandler.INSTANCE,
                        FilterFactory.highestFps(),
                        null, null,
                        FilterFactory.createDisplayFilterCreator(FilterSource.INSTANCE),
                        FilterFactory.createDisplayFilterCreator(FilterSource.INSTANCE),
                        204), null);
            }
        }
    }
}
