/*
 * Abstract base for a transition backend. Subclasses supply the operations on transition objects,
 * which are typed as Object throughout, and canHandle lets a caller test whether a subclass
 * accepts a given one. This class adds shared helpers that collect transition-named views and
 * measure a view's bounds on screen, plus an overridable default for runWhenTransitionEnds.
 */
package com.ralrevel.common_eval_sdk.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralrevel.common_eval_sdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.core.os.CancellationSignal;

@SuppressLint("UnknownNullness")
public abstract class FragmentTransitionImpl {
    /**
     * Appends to list the view and those of its descendants that have a transition name, comparing
     * by identity; nothing is done if the view is already in the list.
     */
    public static void addViewAndChildren(List<View> list, View view) {
        int size = list.size();
        boolean contained = false;
        for (int i = 0; i < size; i++) {
            if (list.get(i) == view) {
                contained = true;
                break;
            }
        }
        if (contained) {
            return;
        }
        // A view without a transition name is not added, and because the walk below starts only
        // from added views, its whole subtree is then skipped.
        if (ViewUtils.Transitions.getTransitionName(view) != null) {
            list.add(view);
        }
        // Breadth-first walk over the views added by this call; only views present before the call count as duplicates
        for (int i = size; i < list.size(); i++) {
            View current = list.get(i);
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                int childCount = group.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = group.getChildAt(childIndex);
                    boolean childContained = false;
                    for (int j = 0; j < size; j++) {
                        if (list.get(j) == child) {
                            childContained = true;
                            break;
                        }
                    }
                    // Children without a transition name are skipped, so their own descendants are
                    // never reached either.
                    if (!childContained && ViewUtils.Transitions.getTransitionName(child) != null) {
                        list.add(child);
                    }
                }
            }
        }
    }

    public abstract void addTarget(Object obj, View view);

    public abstract void addTargets(Object obj, ArrayList<View> arrayList);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object obj);

    public abstract boolean canHandle(Object obj);

    public abstract Object cloneTransition(Object obj);

    public abstract Object copyTransition(Object obj);

    public abstract void excludeTargets(Object obj, View view, ArrayList<View> arrayList);

    public final void getBoundsOnScreen(View view, Rect rect) {
        // If the view has not been laid out, rect is left exactly as passed in.
        if (ViewUtils.Layout.isLaidOut(view)) {
            // Example: a 100x50 view at left 10, top 20, inside a root at left 0, top 0 that is
            // scrolled 5 down and shown at screen (0, 100), gives (10, 115, 110, 165) when all
            // matrices are identity.
            RectF rectF = new RectF(0.0f, 0.0f, view.getWidth(), view.getHeight());
            // Applies the view's own transform, such as scale, rotation or translation, before
            // moving into the parent's coordinates.
            view.getMatrix().mapRect(rectF);
            rectF.offset(view.getLeft(), view.getTop());
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                // Each ancestor's scroll is undone first, then its transform and its position are
                // applied, matching how the view is drawn inside it.
                rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());
                parentView.getMatrix().mapRect(rectF);
                rectF.offset(parentView.getLeft(), parentView.getTop());
                parent = parentView.getParent();
            }
            int[] location = new int[2];
            // The walk stops at the root view's frame, so adding the root's screen location
            // completes the conversion.
            view.getRootView().getLocationOnScreen(location);
            rectF.offset(location[0], location[1]);
            // Each edge is rounded on its own, so the width can differ by a pixel from the float
            // width.
            rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
        }
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public abstract Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3);

    public abstract void removeTarget(Object obj, View view);

    public abstract void replaceTargets(Object obj, View view, ArrayList<View> arrayList);

    /**
     * Runs the runnable at once on the calling thread and ignores obj and signal.
     */
    public void runWhenTransitionEnds(Object obj, CancellationSignal signal, Runnable runnable) {
        runnable.run();
    }

    public abstract void setEpicenter(Object obj, Rect rect);

    public abstract void setSharedElementTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void swapSharedElementTargets(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

    public abstract Object wrapTransitionsTogether(Object obj, Object obj2);
}
