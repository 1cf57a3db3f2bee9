package com.ralrevel.common_eval_sdk.service;

import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.ht_auction.data.Url;

import java.util.List;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Sets up the HTTP client of ApiClient: base URL (Url.baseUrl: the ht.baseUrl setting wins over the
 * given host), interceptors and timeouts; the client is rebuilt on its next use.
 */
public final class ServiceCreator {
    public ServiceCreator() {
    }

    public ServiceCreator(String host, List<Interceptor> interceptors, OkHttpClient config, int flags) {
        synchronized (ApiClient.class) {
            ApiClient.baseUrl = Url.baseUrl(host);
            ApiClient.interceptors = interceptors;
            ApiClient.clientConfig = config;
            ApiClient.instance = null;
        }
    }
}
