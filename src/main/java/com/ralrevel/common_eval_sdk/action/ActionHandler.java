/*
 * Turns one stored link into an activity start. handle tries three things in order: a web address,
 * a colon-free activity class name, then the app's route table. In the route table, the first key
 * the scheme handler accepts supplies the target class, and the parsed parameters become extras.
 */
package com.ralrevel.common_eval_sdk.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.ralrevel.common_eval_sdk.navigation.RouteParams;
import com.ralrevel.common_eval_sdk.scheme.SchemeUriHandler;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.ralrevel.ht_auction.utils.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens what a route link names: http(s) pages in the web view, "huitong://open/native/Page?k=v"
 * the app page of that class name with k=v as string extras, "huitong://open/webv..." links in the
 * web view, a full activity class name that page. Links no page matches are only logged.
 */
public class ActionHandler implements Action {
    public final String url;

    public ActionHandler(String url) {
        this.url = url;
    }

    @Override
    public void execute() {
        handle(AppUtils.getAppContext());
    }

    public void handle(Context context) {
        if (url == null || url.isEmpty()) return;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.Launcher.start(WebViewActivity.launcher, context, url);
            return;
        }
        // Only colon-free text is tried as a class name, so "com.x.HomeActivity" may load while
        // any scheme link goes on to route matching. A loaded class that is not an Activity also
        // falls through.
        Class<?> page = url.contains(":") ? null : ClassLoaderUtil.loadClass(url);
        if (page != null && Activity.class.isAssignableFrom(page)) {
            start(context, new Intent(context, page));
            return;
        }
        Uri uri = Uri.parse(url);
        SchemeUriHandler handler = new SchemeUriHandler();
        // One RouteParams is shared by every canHandle call and is read only once a route matches.
        RouteParams params = new RouteParams(null);
        for (Map.Entry<String, Class<?>> route : routes(context).entrySet()) {
            if (!handler.canHandle(context, uri, route.getKey(), params)) continue;
            Intent intent = (Intent) handler.createIntent(context, uri, route.getValue());
            // A matched route whose intent comes back null ends here, with no start and no log
            // line.
            if (intent == null) return;
            Bundle extras = params.bundle;
            if (extras != null) {
                intent.putExtras(extras);
                // A "url" parameter is kept and also copied to "extra_url", so the started page
                // finds it under either key.
                if (extras.getString("url") != null) intent.putExtra("extra_url", extras.getString("url"));
            }
            start(context, intent);
            return;
        }
        Log.w("ActionHandler", "no page for " + url);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs a new task, so the flag is added
        // only then.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Route key to page: the web view under its two link names, then every activity by simple name. */
    private static Map<String, Class<?>> routes(Context context) {
        // Insertion order is match order, so the two web view keys are tried before any activity
        // name. A later activity with the same simple name replaces the earlier class but keeps
        // its slot.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("huitong://open/native/SimpleWebView", WebViewActivity.class);
        routes.put("SimpleWebView", WebViewActivity.class);
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    Class<?> cls = ClassLoaderUtil.loadClass(info.name);
                    if (cls != null) routes.put(cls.getSimpleName(), cls);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, only the two web view routes remain.
            Log.w("ActionHandler", e);
        }
        return routes;
    }
}
