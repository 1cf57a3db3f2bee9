/*
 * Shows a camera preview with a focus overlay and maps pinch gestures to zoom, like CameraLayout
 * but with its own state singletons and handler classes. The constructor places a FocusView inside
 * a full-size CameraView. It then creates a Fotoapparat from both views and from the lens selector
 * and configuration of the state field, using centre-inside scaling. ScaleGestureDetector receives
 * every touch first through dispatchTouchEvent, and its listener multiplies the zoom field by each
 * scale factor before calling setZoom. Unlike CameraLayout's states, both states here pass null as
 * the eighth configuration argument and a one-element FilterList as the ninth.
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
import com.ralrevel.common_eval_sdk.filter.FilterMode;
import com.ralrevel.common_eval_sdk.filter.FilterSource;
import com.ralrevel.common_eval_sdk.lens.CameraLens;
import com.ralrevel.common_eval_sdk.scale.ScaleType;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraLayoutForContinuous extends FrameLayout {
    public final FocusView focusView;
    public final CameraView cameraView;
    /**
     * Zoom on a 0 to 1 scale, kept between pinch events; the listener compares each new value with
     * it to decide whether to call setZoom.
     */
    public float zoom;
    /**
     * Steps across the zoom range; 0 or less means 60.
     */
    public int zoomSteps = -1;

    /**
     * Read once in the constructor after super returns, so the Fotoapparat always starts from the
     * active singleton; within this class, later assignments affect only isActive.
     */
    public CameraLayoutForContinuousState state = CameraLayoutForContinuousState.CameraLayoutForContinuousActiveState.INSTANCE;

    public Fotoapparat fotoapparat;
    /**
     * Assigned last in the constructor; dispatchTouchEvent relies on it being non-null.
     */
    public ScaleGestureDetector scaleDetector;

    /**
     * Any state other than the two singletons, such as null or a new subclass instance, throws
     * NoWhenBranchMatchedException instead of returning.
     */
    public final boolean isActive() {
        CameraLayoutForContinuousState currentState = this.state;
        boolean active;
        if (Intrinsics.areEqual(currentState, CameraLayoutForContinuousState.CameraLayoutForContinuousInactiveState.INSTANCE)) {
            active = false;
        } else {
            if (!Intrinsics.areEqual(currentState, CameraLayoutForContinuousState.CameraLayoutForContinuousActiveState.INSTANCE)) {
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


    public CameraLayoutForContinuous(Context context) {
        this(context, null);
    }

    public CameraLayoutForContinuous(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, with attrs and defStyleAttr passed unchanged to both child views.
     */
    public CameraLayoutForContinuous(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.cameraView = new CameraView(context, attrs, defStyleAttr);
        this.addView(this.cameraView, new FrameLayout.LayoutParams(-1, -1));


        this.focusView = new FocusView(context, attrs, defStyleAttr);
        // -1 means MATCH_PARENT; the overlay fills the CameraView and is drawn on top of the
        // preview.
        this.cameraView.addView(this.focusView, new FrameLayout.LayoutParams(-1, -1));

        Function1 FilterCreator = FilterFactory.createDisplayFilterCreator(FilterSource.INSTANCE);
        Function1 displayFrameFilterCreator = FilterFactory.createDisplayFilterCreator(FilterSource.INSTANCE);
        Function1 previewFilter = FilterFactory.highestFps();
        FilterList fotoApparatWhiteBalanceFilter = new FilterList(new Function1[]{
                FilterFactory.flashOff(),
                FilterFactory.flashAuto()});
        FilterList pictureTakeFilter = new FilterList(new Function1[]{
                FilterFactory.continuousFocus(),
                FilterFactory.autoFocus(),
                FilterFactory.fixedFocus()});

        Function1 resultHandler = null;
        Function1 meterFilter = FilterFactory.autoAntiBanding();

        // This configuration is built but not kept; the camera below is set up from the current state.
        new CameraConfiguration(fotoApparatWhiteBalanceFilter,
                pictureTakeFilter,
                null,
                resultHandler,
                previewFilter,
                meterFilter,
                FilterMode.DEFAULT,
                displayFrameFilterCreator,
                FilterCreator,
                28);


        Object defaults = Fotoapparat.DEFAULT;
        CameraView view = this.cameraView;
        Function1 lensSelector = this.state.lensSelector;
        CameraConfiguration configuration = this.state.configuration;
        ScaleType scaleType = ScaleType.CenterInside;
        // The Fotoapparat needs the focus view, so it can only be built after the views above;
        // errors go to this layout's error handler, which prints them.
        this.fotoapparat = new Fotoapparat(context, view, this.focusView, lensSelector, scaleType, configuration, CameraLayoutForContinuousErrorHandler.INSTANCE);
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = (new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Without a detector the factor is 1, which leaves zoom unchanged.
                float currentScaleFactor = detector != null ? detector.getScaleFactor() : 1.0F;
                int steps = CameraLayoutForContinuous.this.zoomSteps <= 0 ? 60 : CameraLayoutForContinuous.this.zoomSteps;
                // Smallest zoom step; a pinch-out from zero starts here and smaller values snap back to zero.
                float mSteps = 1.0F / (float) steps;
                // From zero, a factor above 1 first moves zoom to one step, since zero times any
                // factor is zero; with 60 steps that is about 0.0167.
                if (CameraLayoutForContinuous.this.zoom == 0.0F && currentScaleFactor > 1.0F) {
                    CameraLayoutForContinuous.this.zoom = mSteps;
                }

                // Example with 60 steps: 0.5 times 1.1 is 0.55, and 0.95 times 1.2 is clamped to
                // 1.0.
                float zoom = Math.min(1.0F, Math.max(0.0F, CameraLayoutForContinuous.this.zoom * currentScaleFactor));
                // Shrinking 0.018 by 0.9 gives 0.0162, which is under 1/60, so zoom becomes
                // exactly 0.
                zoom = zoom < mSteps ? 0.0F : zoom;

                boolean finish = true;
                if (zoom != CameraLayoutForContinuous.this.zoom) {

                    // setZoom runs before the field is written, so if it throws, the stored zoom
                    // keeps its previous value.
                    CameraLayoutForContinuous.this.fotoapparat.setZoom(zoom);
                    CameraLayoutForContinuous.this.zoom = zoom;
                } else {
                    // Returning false leaves the event unhandled, so ScaleGestureDetector keeps
                    // accumulating the factor until a later event is handled.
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

    public abstract static class CameraLayoutForContinuousState {
        /**
         * Picks one lens out of those available.
         */
        public final Function1<Iterable<? extends CameraLens>, CameraLens> lensSelector;
        public final CameraConfiguration configuration;

        /**
         * The marker is not read; both subclasses pass null.
         */
        public CameraLayoutForContinuousState(Function1 lensSelector, CameraConfiguration configuration, DefaultConstructorMarker marker) {
            this.lensSelector = lensSelector;
            this.configuration = configuration;
        }

        /**
         * Front lens, fixed or else auto focus, no frame processor; the picture size selector is a
         * one-element list.
         */
        public static final class CameraLayoutForContinuousInactiveState extends CameraLayoutForContinuousState {
            public static final CameraLayoutForContinuousInactiveState INSTANCE = new CameraLayoutForContinuousInactiveState();

            public CameraLayoutForContinuousInactiveState() {
                // Unlike the active state, this state passes null as the fourth argument, so no
                // result handler is attached here.
                super(FilterFactory.front(), new CameraConfiguration(FilterFactory.flashOff(), new FilterList(new Function1[]{FilterFactory.fixedFocus(), FilterFactory.autoFocus()}), null, null, FilterFactory.highestFps(), null, null, null, new FilterList(new Function1[]{FilterFactory.createConfigurationFilterCreator(FilterSource.INSTANCE)}), 476), null);
            }
        }

        /**
         * Back lens, continuous or else auto focus, and a frame processor that discards the
         * frames.
         */
        public static final class CameraLayoutForContinuousActiveState extends CameraLayoutForContinuousState {
            public static final CameraLayoutForContinuousActiveState INSTANCE = new CameraLayoutForContinuousActiveState();

            public CameraLayoutForContinuousActiveState() {
                // Passes CameraLayoutForContinuousDefaultResultHandler as the fourth argument;
                // that handler returns Unit for every result.
                super(FilterFactory.back(), new CameraConfiguration(
                        FilterFactory.flashOff(),
                        new FilterList(new Function1[]{FilterFactory.continuousFocus(), FilterFactory.autoFocus()}),
                        null,
                        CameraLayoutForContinuousDefaultResultHandler.INSTANCE,
                        FilterFactory.highestFps(),
                        null,
                        null,
                        null,
                        new FilterList(new Function1[]{FilterFactory.createConfigurationFilterCreator(FilterSource.INSTANCE)}),
                        460), null);
            }
        }
    }
}
