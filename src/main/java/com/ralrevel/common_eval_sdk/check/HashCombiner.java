/*
 * Gives an item-type function its layout id after checking the receiver. layoutOf does the work,
 * and the five other static methods forward to it unchanged, so every name yields the same result.
 */
package com.ralrevel.common_eval_sdk.check;

import java.util.Objects;

/**
 * Body of the list item-type functions (BRV addType/addInterfaceType): the model the function is
 * called on must not be null ([name] names it in the error); the answer is the item's layout.
 */
public class HashCombiner {
    public static Object layoutOf(Number viewType, Object receiver, String name, int layout) {
        // A null receiver throws NullPointerException with name as its message; otherwise layout
        // comes back boxed as an Integer.
        Objects.requireNonNull(receiver, name);
        return layout;
    }

    public static Object layoutFor(Number viewType, Object receiver, String name, int layout) { return layoutOf(viewType, receiver, name, layout); }
    public static Object bindLayout(Number viewType, Object receiver, String name, int layout) { return layoutOf(viewType, receiver, name, layout); }
    public static Object combine(Number viewType, Object receiver, String name, int layout) { return layoutOf(viewType, receiver, name, layout); }
    public static Object checkedLayout(Number viewType, Object receiver, String name, int layout) { return layoutOf(viewType, receiver, name, layout); }
    public static Object layoutId(Number viewType, Object receiver, String name, int layout) { return layoutOf(viewType, receiver, name, layout); }
}
