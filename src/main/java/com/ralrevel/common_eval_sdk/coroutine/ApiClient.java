/*
 * Builds one shared Retrofit service for string GET and POST requests and offers a fluent builder
 * that fills in URL, parameters and headers before each call. The constructor reads baseUrl,
 * clientConfig, interceptors and paramsInterceptor only once and the instance is then cached, so
 * these must be set before the first getInstance call. Every request path does the same three
 * steps: resolve a relative URL against baseUrl, merge in default parameters and blank out null
 * values, then call the service. In the enqueue forms, code 200 goes to the success callback,
 * while other codes and transport errors go to the failure callback with a user-facing message.
 */
package com.ralrevel.common_eval_sdk.coroutine;

import com.privetor.retrofit.ApiInterface;
import com.privetor.retrofit.interfaces.Failure;
import com.privetor.retrofit.interfaces.ParamsInterceptor;
import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.converter.JsonConverterFactory;
import com.ralrevel.common_eval_sdk.text.ConcatPair;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/***
 *<p>封装 HTTP 请求接口的创建和调用。</p>
 */
public final class ApiClient {
    /**
     * Created lazily by getInstance, and creating it also assigns apiService as a side effect of
     * the constructor.
     */
    public static volatile ApiClient instance;
    public static volatile ApiInterface apiService;
    public static String baseUrl = "";
    public static OkHttpClient clientConfig;
    public static List<Interceptor> interceptors;
    public static ParamsInterceptor paramsInterceptor;

    public ApiClient() {
        OkHttpClient clientConfig1 = ApiClient.clientConfig;
        // Without a preconfigured client, one is built with a 5 s connect timeout, 15 s read and
        // write timeouts and retry on connection failure.
        if (clientConfig1 == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(5L, unit);
            clientBuilder.writeTimeout(15L, unit);
            clientBuilder.readTimeout(15L, unit);
            clientBuilder.retryOnConnectionFailure(true);
            clientConfig1 = clientBuilder.build();
        }

        if (interceptors != null) {
            // 基于现有配置重新构建，并追加拦截器
            OkHttpClient.Builder clientBuilder = clientConfig1.newBuilder();
            for (Interceptor interceptor : interceptors) {
                // Appended after any interceptors already on clientConfig, so they run in list
                // order after those.
                clientBuilder.addInterceptor(interceptor);
            }
            clientConfig1 = clientBuilder.build();
        }

        // baseUrl 必须以 / 结尾 (checked by Retrofit.Builder.baseUrl)
        Retrofit retrofit = new Retrofit.Builder().client(clientConfig1).baseUrl(baseUrl)
                .addConverterFactory(new JsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

        // 创建 ApiInterface 的动态代理
        apiService = retrofit.create(ApiInterface.class);
    }

    //使用 Params 发起 http 请求时使用，此时url不需要添加前缀
    public static String resolveUrl(String url) {
        // Any URL containing "http" is used unchanged. Otherwise baseUrl is joined in front, so
        // with baseUrl "B/" the path "user/info" becomes "B/user/info".
        return url.contains("http") ? url : ConcatPair.concat(baseUrl, url);
    }

    //使用 Params 发起 http 请求时使用，会将当前的请求参数和默认参数进行合并
    //此时在调用接口时则不需要再上传该默认参数
    public static Map<String, String> applyParams(Map<String, String> params) {
        // The interceptor gets a copy, so its edits do not touch the caller's map. Its result
        // becomes the base and the caller's entries are put over it, so a caller value wins on a
        // duplicate key: defaults {token:a, v:1} plus params {v:2} give {token:a, v:2}.
        Map<String, String> additional = paramsInterceptor == null
                ? null
                : paramsInterceptor.checkParams(new HashMap<>(params));
        if (additional != null) {
            additional.putAll(params);
            // From here the returned map is the interceptor's. With no interceptor result, the
            // caller's own map is changed in place and returned.
            params = additional;
        }
        // Replacing the value of an existing key does not change a HashMap's structure, so the
        // null values can be rewritten while iterating.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }
        return params;
    }

    /**
     * Same null-to-empty pass as the end of applyParams, but with no defaults added. The map
     * passed in is mutated and returned.
     */
    public static Map<String, String> replaceNullValues(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }
        return params;
    }

    /**
     * Double-checked locking; it relies on instance being volatile.
     */
    // Step-by-step forms of a request, for callers that build and await the call themselves
    // (SDKAppointmentActivity): ensureInit, buildUrl, signParams, addHeaders, then service.
    public static ApiInterface service;

    /**
     * Makes sure the singleton exists, then publishes its service in the public field service.
     */
    public static void ensureInit() {
        getInstance();
        service = apiService;
    }

    public static String buildUrl(String url) {
        return resolveUrl(url);
    }

    /**
     * Converts each value with String.valueOf but keeps nulls as null so that applyParams turns
     * them into empty strings; {page:2, q:null} becomes {page:"2", q:""} plus any defaults.
     */
    public static Map<String, String> signParams(Map<String, ?> params) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return applyParams(map);
    }

    /**
     * Returns nothing, so the caller's headers map itself carries the result.
     */
    public static void addHeaders(Map<String, String> headers) {
        replaceNullValues(headers);
    }

    /**
     * The unlocked first check skips the lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static String getErrorMessage(String msg) {
        // Null, the literal text "null" and blank messages become a generic network message.
        // "timeout" and an SSL handshake timeout become a timeout message, and anything else
        // passes through unchanged.
        boolean isInvalid = msg == null || "null".equals(msg) || msg.trim().isEmpty();
        return isInvalid ? "您的网络好像不太给力" : ("timeout".equals(msg) || "SSL handshake timed out".equals(msg)) ? "网络请求超时" : msg;
    }

    // 支持链式调用的请求辅助类
    public final static class RequestBuilder {
        /**
         * Shared do-nothing callback, so a request sent without callbacks never calls a null
         * handler.
         */
        public static final NoOpCallback EMPTY_CALLBACK = new NoOpCallback();

        public String url;
        public Map<String, String> params;
        public Map<String, String> headers;
        public Success successCallback = EMPTY_CALLBACK;
        public Failure failureCallback = EMPTY_CALLBACK;


        public RequestBuilder(String url) {
            this.url = url;
            this.params = new HashMap<>();
            this.headers = new HashMap<>();
            // Forces the singleton to be built so that apiService is set before get, post or the
            // enqueue methods use it.
            ApiClient.getInstance();
        }

        public RequestBuilder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Call<String> get() {
            url = resolveUrl(url);
            params = applyParams(params);
            headers = replaceNullValues(headers);
            // Returns an unsent Call, so the caller executes or enqueues it and checks the status
            // code itself, unlike enqueueGet.
            return apiService.get(url, params, headers);
        }

        public Call<String> callGet() { return get(); }

        // The callbacks under the names their callers use (setters, Kotlin properties, fluent forms).
        public void setSuccessCallback(Success callback) { successCallback = callback; }
        public void setFailureCallback(Failure callback) { failureCallback = callback; }
        public Success getOnSuccess() { return successCallback; }
        public void setOnSuccess(Success callback) { successCallback = callback; }
        public Failure getOnError() { return failureCallback; }
        public void setOnError(Failure callback) { failureCallback = callback; }
        public RequestBuilder withSuccess(Success callback) { successCallback = callback; return this; }
        public RequestBuilder withError(Failure callback) { failureCallback = callback; return this; }

        public Call<String> callPost() { return post(); }

        public Call<String> post() {
            url = resolveUrl(url);
            params = applyParams(params);
            headers = replaceNullValues(headers);
            return apiService.post(url, params, headers);
        }

        public void enqueueGet() {
            url = resolveUrl(url);
            params = applyParams(params);
            headers = replaceNullValues(headers);
            Call<String> call = apiService.get(url, params, headers);
            // Retrofit on Android delivers these callbacks on the main thread by default.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int code = response.code();
                    // Only exactly 200 counts as success, so 204 or other 2xx codes go to
                    // failureCallback; the exception text joins code and message directly, so 404
                    // with "Not Found" gives "404Not Found".
                    if (code == 200) {
                        String result = response.body();
                        successCallback.onSuccess(result);
                    } else {
                        failureCallback.onFailure(code, getErrorMessage(response.message()), new IOException(response.code() + response.message()));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // -1 marks a transport failure with no HTTP status, such as no connection or a
                    // timeout, and the raw throwable is passed on.
                    failureCallback.onFailure(-1, "您的网络好像不太给力", t);
                }
            });
        }

        /**
         * Same steps and status handling as enqueueGet; only the HTTP method differs.
         */
        public void enqueuePost() {
            url = resolveUrl(url);
            params = applyParams(params);
            headers = replaceNullValues(headers);
            Call<String> call = apiService.post(url, params, headers);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int code = response.code();
                    if (code == 200) {
                        String result = response.body();
                        successCallback.onSuccess(result);
                    } else {
                        failureCallback.onFailure(code, getErrorMessage(response.message()), new IOException(response.code() + response.message()));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    failureCallback.onFailure(-1, "您的网络好像不太给力", t);
                }
            });
        }
    }

    /**
     * Both methods ignore their arguments, so a request left with this callback finishes silently.
     */
    public static final class NoOpCallback implements Success, Failure {
        @Override
        public final void onFailure(int code, String msg, Throwable throwable) {
        }

        @Override
        public final void onSuccess(String result) {
        }
    }
}
