/*
 * Factory lambda that builds the Gson behind JsonUtils.gsonLazy. Each primitive numeric type
 * (long, float, double and int) gets a NumberTypeAdapter with its own type code, so fields of
 * those types accept numbers, numeric strings, empty strings or JSON null. The shared INSTANCE is
 * created in the static block and handed to LazyKt.lazy, so in practice invoke runs once.
 */
package com.ralrevel.common_eval_sdk.padding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.gson.GsonBuilder;

public final class GsonProvider extends Lambda implements Function0 {

    public static final GsonProvider INSTANCE;

    public GsonProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        // The codes passed are 2 for long, 3 for float, 4 for double and 1 for int.
        // NumberTypeAdapter maps each code through EnumOrdinals.ordinal to pick its parser.
        builder.registerTypeAdapter(Long.TYPE, new JsonUtils.NumberTypeAdapter(2));
        builder.registerTypeAdapter(Long.TYPE, new JsonUtils.NumberTypeAdapter(2));
        builder.registerTypeAdapter(Float.TYPE, new JsonUtils.NumberTypeAdapter(3));
        builder.registerTypeAdapter(Float.TYPE, new JsonUtils.NumberTypeAdapter(3));
        builder.registerTypeAdapter(Double.TYPE, new JsonUtils.NumberTypeAdapter(4));
        builder.registerTypeAdapter(Double.TYPE, new JsonUtils.NumberTypeAdapter(4));
        builder.registerTypeAdapter(Integer.TYPE, new JsonUtils.NumberTypeAdapter(1));
        builder.registerTypeAdapter(Integer.TYPE, new JsonUtils.NumberTypeAdapter(1));
        return builder.create();
    }

    static {
        GsonProvider gsonProvider = new GsonProvider();
        INSTANCE = gsonProvider;
    }
}
