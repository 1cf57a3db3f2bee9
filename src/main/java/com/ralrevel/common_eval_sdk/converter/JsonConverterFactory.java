/*
 * Registered with Retrofit, this factory supplies a response converter only for String, reading
 * the whole body as text. For any other type it returns null, which Retrofit treats as declining.
 */
package com.ralrevel.common_eval_sdk.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands a response body to ApiInterface's Call<String> methods as its JSON text; the callers parse
 * it themselves. Other types are left to the next converter.
 */
public final class JsonConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }
}
