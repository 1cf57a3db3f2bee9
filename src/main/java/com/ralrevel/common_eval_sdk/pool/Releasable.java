/*
 * Marks with a volatile flag whether a pooled object is released; checkNotReleased throws
 * IllegalStateException once it is.
 */
package com.ralrevel.common_eval_sdk.pool;

public abstract class Releasable {

    public static final class ReleaseTracker extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
