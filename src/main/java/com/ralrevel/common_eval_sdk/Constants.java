/*
 * Holds process-wide SDK settings and user details in static fields, reached through the getters
 * and setters of the INSTANCE singleton. The dev flag stays false unless setDev(true) is called,
 * and it picks which of two hosts the URL getters return. getAppConfig requires setAppConfig to
 * have run first with a non-null value.
 */
package com.ralrevel.common_eval_sdk;

import androidx.annotation.Keep;

import com.ralrevel.common_eval_sdk.model.AppConfig;

@Keep
public final class Constants {

    public static final String DB_FILENAME = "HTAuctionSDK.db";
    public static final int DB_VERSION = 1;

    public static AppConfig  appConfig;


    public static final Constants INSTANCE;
    public static String accessToken;
    public static boolean dev;
    public static long serverTime;
    public static String userAvatar;
    public static String userId;
    public static String userName;
    public static String userTel;

    static {
        Constants instance = new Constants();
        INSTANCE = instance;
        userId = "";
        userName = "";
        userAvatar = "";
        userTel = "";
        accessToken = "";
    }

    public final String getAccessToken() {
        return accessToken;
    }

    /**
     * Same two hosts as getHOST, but without the trailing slash.
     */
    public final String getApiUrl() {
        return dev ? "http://demo.auction-host.example:8866/auction" : "https://app.auction-host.example";
    }

    /**
     * Reads the field into a local once. Throws IllegalStateException when setAppConfig was never
     * called or was given null.
     */
    public final AppConfig getAppConfig() {
        AppConfig config = appConfig;
        if (config == null) {
            throw new IllegalStateException("lateinit property appConfig has not been initialized");
        }

        return config;
    }

    public final boolean getDev() {
        return dev;
    }

    public final String getHOST() {
        return dev ? "http://demo.auction-host.example:8866/auction/" : "https://app.auction-host.example/";
    }

    /**
     * Picks one of two storage URLs by the dev flag and returns whatever Url.baseUrl makes of it.
     */
    public final String getMinio() {
        return com.ralrevel.ht_auction.data.Url.baseUrl(dev ? "http://storage-test.eval-host.example/" : "https://oss.auction-host.example/api/");
    }

    public final long getServerTime() {
        return serverTime;
    }

    public final String getUserAvatar() {
        return userAvatar;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserTel() {
        return userTel;
    }

    /**
     * Setters write the static fields, so the new value is seen through INSTANCE and every other
     * caller.
     */
    public final void setAccessToken(String accessToken) {
        Constants.accessToken = accessToken;
    }

    public final void setAppConfig(AppConfig appConfig) {
        Constants.appConfig = appConfig;
    }

    public final void setDev(boolean dev) {
        Constants.dev = dev;
    }

    public final void setServerTime(long serverTime) {
        Constants.serverTime = serverTime;
    }

    public final void setUserAvatar(String userAvatar) {
        Constants.userAvatar = userAvatar;
    }

    public final void setUserId(String userId) {
        Constants.userId = userId;
    }

    public final void setUserName(String userName) {
        Constants.userName = userName;
    }

    public final void setUserTel(String userTel) {
        Constants.userTel = userTel;
    }

    private Constants() {
    }
}
