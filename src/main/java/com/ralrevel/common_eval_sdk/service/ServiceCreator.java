/*
 * Does two separate jobs. The four-argument constructor writes shared static configuration into
 * ApiClient and clears its cached instance. generate maps a URL to a stable cache file name.
 */
package com.ralrevel.common_eval_sdk.service;

import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.ht_auction.data.Url;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Sets up the HTTP client of ApiClient: base URL (Url.baseUrl: the ht.baseUrl setting wins over the
 * given host), interceptors and timeouts; the client is rebuilt on its next use. Also names the video
 * cache's files.
 */
public final class ServiceCreator {
    public ServiceCreator() {
    }

    public ServiceCreator(String host, List<Interceptor> interceptors, OkHttpClient config, int flags) {
        // Locking on ApiClient.class keeps the four fields consistent for any code that reads them
        // under the same lock.
        synchronized (ApiClient.class) {
            ApiClient.baseUrl = Url.baseUrl(host);
            ApiClient.interceptors = interceptors;
            ApiClient.clientConfig = config;
            ApiClient.instance = null;
        }
    }

    /** The cache file name of [url]: its MD5 in hex, with the URL's extension. */
    public String generate(String url) {
        // Query and fragment are cut only to find the extension; the hash covers the full URL, so
        // "a.mp4?t=1" and "a.mp4?t=2" get different names.
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.'), slash = path.lastIndexOf('/');
        // The extension counts only when its dot follows the last slash and at most four
        // characters follow it: ".mp4" is kept and ".html5" is dropped.
        String ext = dot > slash && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes());
            // %032x keeps leading zeros, so every name starts with exactly 32 hex digits.
            return String.format("%032x", new BigInteger(1, md5)) + ext;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
