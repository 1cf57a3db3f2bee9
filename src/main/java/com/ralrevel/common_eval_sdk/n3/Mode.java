/*
 * Defines three marker subclasses, each with one shared instance, so a mode is identified by its
 * class or compared by reference.
 */
package com.ralrevel.common_eval_sdk.n3;

public abstract class Mode {
    public static final class Portrait extends Mode {
        public static final Portrait instance = new Portrait();
    }

    public static final class Landscape extends Mode {
        public static final Landscape instance = new Landscape();
    }

    public static final class Reverse extends Mode {
        public static final Reverse instance = new Reverse();
    }
}
