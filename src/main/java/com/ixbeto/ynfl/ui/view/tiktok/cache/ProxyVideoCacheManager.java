package com.ixbeto.ynfl.ui.view.tiktok.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Play address and preload bookkeeping of the short videos. No video cache proxy runs here, so a
 * video plays from its own address; preload tasks are only recorded (by the page they belong to).
 */
public class ProxyVideoCacheManager {
    private static ProxyVideoCacheManager instance;
    private final Map<String, Integer> preloadTasks = new LinkedHashMap<>();

    public static synchronized ProxyVideoCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyVideoCacheManager();
        }
        return instance;
    }

    /** The cache proxy; its b(url) is the play address. */
    public static ProxyVideoCacheManager getProxy(Context context) {
        return getInstance(context);
    }

    /** getProxyUrl under the name VideoActivity calls. */
    public String b(String url) {
        return getProxyUrl(url);
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void addPreloadTask(String url, int position) {
        preloadTasks.put(url, position);
    }

    public void removePreloadTask(String url) {
        preloadTasks.remove(url);
    }

    public void addTask(String url, int position) {
        addPreloadTask(url, position);
    }

    public void removeTask(String url) {
        removePreloadTask(url);
    }
}
