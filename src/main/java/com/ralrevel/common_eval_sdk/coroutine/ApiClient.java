package com.ralrevel.common_eval_sdk.coroutine;

import com.privetor.retrofit.ApiInterface;
import com.privetor.retrofit.interfaces.Failure;
import com.privetor.retrofit.interfaces.ParamsInterceptor;
import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.calladapter.StringConverterFactory;
import com.ralrevel.common_eval_sdk.converter.JsonConverterFactory;
import com.ralrevel.common_eval_sdk.http.RetrofitInvocationHandler;
import com.ralrevel.common_eval_sdk.text.ConcatPair;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.BuiltInConverters;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.ExecutorCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Response;
import retrofit2.Retrofit;

/***
 *<p>封装 HTTP 请求接口的创建和调用。</p>
 */
public final class ApiClient {
    /**
     * Set only by getInstance; every RequestBuilder calls getInstance first, so apiService is
     * built before any request uses it.
     */
    public static volatile ApiClient instance;
    /**
     * Written as the last step of the constructor, so it stays null until an ApiClient has been
     * fully built.
     */
    public static volatile ApiInterface apiService;
    /**
     * Read once, when the client is built; changing it afterwards affects resolveUrl but not the
     * already built apiService.
     */
    public static String baseUrl = "";
    public static OkHttpClient clientConfig;
    public static List<Interceptor> interceptors;
    public static ParamsInterceptor paramsInterceptor;

    /**
     * Builds the HTTP client from the static settings, then publishes the proxy in apiService; the
     * statics must be set before the first getInstance call.
     */
    public ApiClient() {
        OkHttpClient clientConfig1 = ApiClient.clientConfig;
        if (clientConfig1 == null) {
            // Default when no clientConfig was supplied: 5 s connect, 15 s write and read, retry
            // on connection failure.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // This unit is never passed to the builder, so the numbers are taken in the builder's
            // default unit.
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(5L);
            clientBuilder.writeTimeout(15L);
            clientBuilder.readTimeout(15L);
            clientBuilder.retryOnConnectionFailure = true;
            clientConfig1 = new OkHttpClient(clientBuilder);
        }

        if (interceptors != null) {
            // 基于现有配置重新构建，并追加拦截器
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.dispatcher = clientConfig1.dispatcher;
            clientBuilder.connectionPool = clientConfig1.connectionPool;
            CollectionsKt.addAll(clientBuilder.interceptors, clientConfig1.interceptors);
            CollectionsKt.addAll(clientBuilder.networkInterceptors, clientConfig1.networkInterceptors);
            clientBuilder.eventListenerFactory = clientConfig1.eventListenerFactory;
            clientBuilder.retryOnConnectionFailure = clientConfig1.retryOnConnectionFailure;
            clientBuilder.authenticator = clientConfig1.authenticator;
            clientBuilder.followRedirects = clientConfig1.followRedirects;
            clientBuilder.followSslRedirects = clientConfig1.followSslRedirects;
            clientBuilder.cookieJar = clientConfig1.cookieJar;
            clientBuilder.cache = clientConfig1.cache;
            clientBuilder.dns = clientConfig1.dns;
            clientBuilder.proxy = clientConfig1.proxy;
            clientBuilder.proxySelector = clientConfig1.proxySelector;
            clientBuilder.proxyAuthenticator = clientConfig1.proxyAuthenticator;
            clientBuilder.socketFactory = clientConfig1.socketFactory;
            clientBuilder.sslSocketFactoryOrNull = clientConfig1.sslSocketFactoryOrNull;
            clientBuilder.x509TrustManagerOrNull = clientConfig1.x509TrustManagerOrNull;
            clientBuilder.connectionSpecs = clientConfig1.connectionSpecs;
            clientBuilder.protocols = clientConfig1.protocols;
            clientBuilder.hostnameVerifier = clientConfig1.hostnameVerifier;
            clientBuilder.certificatePinner = clientConfig1.certificatePinner;
            clientBuilder.certificateChainCleaner = clientConfig1.certificateChainCleaner;
            clientBuilder.callTimeout = clientConfig1.callTimeout;
            clientBuilder.connectTimeout = clientConfig1.connectTimeout;
            clientBuilder.readTimeout = clientConfig1.readTimeout;
            clientBuilder.writeTimeout = clientConfig1.writeTimeout;
            clientBuilder.pingInterval = clientConfig1.pingInterval;
            clientBuilder.routeDatabase = clientConfig1.routeDatabase;
            // Added after the copied interceptors, so these run after any already in clientConfig.
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
            clientConfig1 = new OkHttpClient(clientBuilder);
        }

        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String url = baseUrl;
        Objects.requireNonNull(url, "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, url);
        HttpUrl httpUrl = urlBuilder.build();
        // baseUrl 必须以 / 结尾
        List<String> pathSegments = httpUrl.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        converterFactories.add(new JsonConverterFactory());
        callAdapterFactories.add(new StringConverterFactory());
        Executor executor = platform.defaultCallbackExecutor();
        // The custom adapter factory comes first, so it is consulted before the built-in defaults.
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(executor);
        allCallAdapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{DefaultCallAdapterFactory.INSTANCE, executorFactory})
                : Collections.singletonList(executorFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        // Built-in converters go first so they take precedence over the JSON factory.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types
                ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                : Collections.emptyList());
        Retrofit retrofit = new Retrofit(clientConfig1, httpUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories));

        // 创建 ApiInterface 的动态代理
        if (!ApiInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiInterface.class);
        // Walks ApiInterface and all of its super-interfaces breadth first; a type parameter
        // anywhere is rejected.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiInterface.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiInterface.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            // Eager mode parses every abstract method now, so a bad declaration fails here rather
            // than on its first call.
            for (Method method : ApiInterface.class.getDeclaredMethods()) {
                if (!currentPlatform.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        apiService = (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(),
                new Class[]{ApiInterface.class}, new RetrofitInvocationHandler(retrofit));
    }

    //使用 Params 发起 http 请求时使用，此时url不需要添加前缀
    public static String resolveUrl(String url) {
        // Any url containing "http", even inside its path, is left unchanged; otherwise it is
        // joined to baseUrl, so "car/list" becomes baseUrl + "car/list".
        return url.contains("http") ? url : ConcatPair.concat(baseUrl, url);
    }

    //使用 Params 发起 http 请求时使用，会将当前的请求参数和默认参数进行合并
    //此时在调用接口时则不需要再上传该默认参数
    public static Map<String, String> applyParams(Map<String, String> params) {
        // The interceptor receives a copy, so it cannot change the caller's map.
        Map<String, String> additional = paramsInterceptor == null
                ? null
                : paramsInterceptor.checkParams(new HashMap<>(params));
        if (additional != null) {
            // Caller values overwrite defaults that have the same key.
            additional.putAll(params);
            params = additional;
        }
        // Null values become "" so the request never carries a null; replacing the value of an
        // existing key does not change the map's structure during iteration.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }
        return params;
    }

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
        // Null, the literal "null", or blank text all become the generic network message.
        boolean isInvalid = msg == null || "null".equals(msg) || msg.trim().isEmpty();
        return isInvalid ? "您的网络好像不太给力" : ("timeout".equals(msg) || "SSL handshake timed out".equals(msg)) ? "网络请求超时" : msg;
    }

    // 支持链式调用的请求辅助类
    public final static class RequestBuilder {
        /**
         * Shared no-op default, so callers may leave out either callback.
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
            // Makes sure apiService exists before get or post uses it.
            ApiClient.getInstance();
        }

        /**
         * Null values are allowed here; applyParams turns them into "".
         */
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

        /**
         * Overwrites url, params and headers with their resolved forms; a second call on the same
         * builder resolves them again.
         */
        public Call<String> get() {
            url = resolveUrl(url);
            params = applyParams(params);
            headers = replaceNullValues(headers);
            return apiService.get(url, params, headers);
        }

        public Call<String> callGet() { return get(); }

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
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int code = response.rawResponse.code;
                    // Only 200 counts as success; any other status, even another 2xx, goes to
                    // failureCallback.
                    if (code == 200) {
                        String result = response.body;
                        successCallback.onSuccess(result);
                    } else {
                        failureCallback.onFailure(code, getErrorMessage(response.rawResponse.message), new IOException(response.rawResponse.code + response.rawResponse.message));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // -1 marks a transport failure with no HTTP status.
                    failureCallback.onFailure(-1, "您的网络好像不太给力", t);
                }
            });
        }

        public void enqueuePost() {
            url = resolveUrl(url);
            params = applyParams(params);
            headers = replaceNullValues(headers);
            Call<String> call = apiService.post(url, params, headers);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int code = response.rawResponse.code;
                    if (code == 200) {
                        String result = response.body;
                        successCallback.onSuccess(result);
                    } else {
                        failureCallback.onFailure(code, getErrorMessage(response.rawResponse.message), new IOException(response.rawResponse.code + response.rawResponse.message));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    failureCallback.onFailure(-1, "您的网络好像不太给力", t);
                }
            });
        }
    }

    public static final class NoOpCallback implements Success, Failure {
        @Override
        public final void onFailure(int code, String msg, Throwable throwable) {
        }

        @Override
        public final void onSuccess(String result) {
        }
    }
}
