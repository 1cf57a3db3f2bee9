/*
 * Writes a Rect into the field named mPadding through reflection, on the given object and as
 * declared by the given class. The shared INSTANCE can also be called as a three-argument Kotlin
 * function that takes the object, the class and the rect.
 */
package com.ralrevel.common_eval_sdk.padding;

import android.graphics.Rect;


import java.lang.reflect.Field;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaddingFieldSetter extends Lambda implements Function3 {

    public static final PaddingFieldSetter INSTANCE = new PaddingFieldSetter();

    public void setMPadding(Object obj, Class<?> cls, Rect rect) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(rect, "rect");
        try {
            // getDeclaredField searches only the class passed in, not its superclasses, so that
            // class must be the one declaring mPadding. Any lookup or access failure is printed
            // and ignored, and the object is left unchanged.
            Field declaredField = cls.getDeclaredField("mPadding");
            Intrinsics.checkNotNullExpressionValue(declaredField, "declaredField");
            declaredField.setAccessible(true);
            // The Rect is stored by reference, so later changes to it show through the field.
            declaredField.set(obj, rect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PaddingFieldSetter() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        setMPadding(obj, (Class) obj2, (Rect) obj3);
        return Unit.INSTANCE;
    }
}
