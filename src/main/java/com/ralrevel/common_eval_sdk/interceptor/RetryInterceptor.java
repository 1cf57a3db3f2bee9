/*
 * The loop calls chain.proceed again after each caught IOException until one attempt returns or
 * the exception is rethrown.
 */
package com.ralrevel.common_eval_sdk.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Tries a GET request again, up to [level] more times, when the connection fails. */
public final class RetryInterceptor implements Interceptor {
    public int level;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        for (int tries = 0; ; tries++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // With level 2, failures at tries 0 and 1 are retried and the third is rethrown,
                // so there are at most level + 1 attempts; level 0, the default, means no retry.
                if (!"GET".equals(request.method()) || tries >= level || chain.call().isCanceled()) throw e;
            }
        }
    }
}
