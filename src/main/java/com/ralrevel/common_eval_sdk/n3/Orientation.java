/*
 * Defines Left, Right and Default as marker subclasses, each holding one shared instance for class
 * checks or reference comparison.
 */
package com.ralrevel.common_eval_sdk.n3;

public abstract class Orientation {
    public static final class Left extends Orientation {
        public static final Left instance = new Left();
    }

    public static final class Right extends Orientation {
        public static final Right instance = new Right();
    }

    public static final class Default extends Orientation {
        public static final Default instance = new Default();
    }
}
