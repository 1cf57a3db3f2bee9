// Stand-in for the video cache library's server (com.danikula:videocache, not served by any registry
// here), written from its callers: instead of a local proxy it hands back the cached file of a video
// once it has been fetched in full, and the original URL until then (fetching it in the background).
package com.ralrevel.common_eval_sdk.videocache;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheServer {
    private final ProxyCacheConfig config;
    private final Set<String> loading = ConcurrentHashMap.newKeySet();

    public CacheServer(ProxyCacheConfig config) {
        this.config = config;
    }

    /** The cached copy of [url] as a file URI when complete; else [url], while a copy is fetched. */
    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        File file = new File(config.cacheRoot, config.nameGenerator.generate(url));
        if (file.exists()) {
            config.diskUsage.touch(file, config.diskUsage.maxBytes);
            return Uri.fromFile(file).toString();
        }
        if (loading.add(url)) new Thread(() -> fetch(url, file), "video-cache").start();
        return url;
    }

    private void fetch(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            config.cacheRoot.mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> h : config.headers.addHeaders(url).entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            if (part.renameTo(file)) config.diskUsage.touch(file, config.diskUsage.maxBytes);
        } catch (Exception e) {
            Logger.logger.d("Error caching " + url + ": " + e);
            part.delete();
        } finally {
            loading.remove(url);
        }
    }
}
