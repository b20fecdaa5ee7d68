/*
 * Keeps the server base URL the app talks to. It loads a deduplicated list from the
 * server_config.json asset, restores the last cached URL at startup, and picks a working URL by
 * probing candidates over HTTP. The chosen URL is held in volatile static fields, written to
 * MyApplication.acache and pushed into RequestBase through applyResolvedBaseUrl. Probing and
 * applying share the class lock, and init must run after MyApplication.acache is set, because
 * cache lookups read it. Helpers normalize URLs to end in '/' and move requests onto another
 * scheme, host and port.
 */
package com.dorsara.wisemana.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.dorsara.wisemana.base.RequestBase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一维护服务端地址切换逻辑。
 */
public final class BaseUrlManager {

    private static final String CONFIG_FILE_NAME = "server_config.json";
    private static final String CACHE_KEY_BASE_URL = "baseUrl";
    private static final String PROBE_PATH = "androidVersion/getLastVersion";

    /**
     * A single worker thread, so resolves queued by resolveAvailableBaseUrlAsync run one after
     * another in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    // 探活客户端单独控制超时时间，空闲探测不能拖慢主流程。
    private static final OkHttpClient PROBE_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .followRedirects(true)
            .build();

    /**
     * Assigned in init and only read afterwards; every entry is normalized and unique.
     */
    private static volatile List<String> configuredBaseUrls = Collections.emptyList();
    private static volatile String lastResolvedBaseUrl = "";
    /**
     * Unlike lastResolvedBaseUrl, init may set this to the first configured URL without any probe
     * having confirmed it.
     */
    private static volatile String currentBaseUrl = "";

    // 回调在探测子线程触发，调用方如需操作界面需要自行切回主线程。
    public interface ResolveCallback {

        /**
         * Receives only a non-empty URL; it is not called when resolution ends with an empty
         * string.
         */
        void onResolved(String baseUrl);
    }

    private BaseUrlManager() {
    }

    // 应用启动时初始化配置地址，并从缓存恢复上一次可用地址。
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        configuredBaseUrls = Collections.unmodifiableList(loadConfiguredBaseUrls(appContext));

        String cachedBaseUrl = getCachedBaseUrl();
        if (isValidBaseUrl(cachedBaseUrl)) {
            // 启动时优先使用上一次缓存的地址。
            currentBaseUrl = cachedBaseUrl;
            lastResolvedBaseUrl = cachedBaseUrl;
            RequestBase.updateBaseUrl(cachedBaseUrl);
        } else if (!configuredBaseUrls.isEmpty()) {
            // Without a valid cache, lastResolvedBaseUrl stays empty, so getCurrentBaseUrl answers
            // from currentBaseUrl instead.
            currentBaseUrl = configuredBaseUrls.get(0);
            RequestBase.updateBaseUrl(currentBaseUrl);
        }

        // The restored or first configured URL stays in use until a probe applies another one.
        resolveAvailableBaseUrlAsync(appContext, null);
    }

    // 在后台线程提前校准可用地址。
    public static void resolveAvailableBaseUrlAsync(Context context, ResolveCallback callback) {
        EXECUTOR.execute(() -> {
            // Because blocking is false, nothing is skipped, so the current URL is probed first
            // and, if it answers, is applied again.
            String resolved = selectAvailableBaseUrl(getCurrentBaseUrl(), false);
            if (callback != null && !TextUtils.isEmpty(resolved)) {
                // callback 可能在子线程触发，调用方如需更新界面需要自行切回主线程。
                callback.onResolved(resolved);
            }
        });
    }

    // 切换到可用地址，跳过该请求本身所在的地址。
    public static String switchToAvailableBaseUrl(Context context, Request request) {
        // The request's own endpoint becomes the skip target, so the host that just failed is not
        // picked again. The probes run on the calling thread and can wait through several
        // timeouts.
        String requestBaseUrl = extractHostBaseUrl(request.url());
        return selectAvailableBaseUrl(requestBaseUrl, true);
    }

    // 外部需要强制指定地址时使用，手动设置也会同步缓存和当前请求基址。
    public static boolean setCurrentBaseUrl(Context context, String baseUrl) {
        String normalizedBaseUrl = normalizeBaseUrl(baseUrl);
        if (!isValidBaseUrl(normalizedBaseUrl)) {
            return false;
        }
        applyResolvedBaseUrl(normalizedBaseUrl, true);
        return true;
    }

    /**
     * Reads the fields without the lock and falls back from the confirmed URL to the current URL,
     * then to the first configured entry, then to an empty string.
     */
    public static String getCurrentBaseUrl() {
        if (!TextUtils.isEmpty(lastResolvedBaseUrl)) {
            return lastResolvedBaseUrl;
        }
        if (!TextUtils.isEmpty(currentBaseUrl)) {
            return currentBaseUrl;
        }
        if (!configuredBaseUrls.isEmpty()) {
            return configuredBaseUrls.get(0);
        }
        return "";
    }

    public static String normalizeBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        }
        String normalized = baseUrl.trim();
        if (!normalized.endsWith("/")) {
            normalized = normalized + "/";
        }
        return normalized;
    }

    // 尽量保留原请求的路径和参数，只替换协议、域名和端口。
    public static Request replaceBaseUrl(Request request, String baseUrl) {
        HttpUrl targetBaseUrl = HttpUrl.parse(normalizeBaseUrl(baseUrl));
        if (targetBaseUrl == null) {
            return request;
        }

        HttpUrl originalUrl = request.url();
        if (isSameEndpoint(originalUrl, targetBaseUrl)) {
            return request;
        }

        HttpUrl replacedUrl = originalUrl.newBuilder()
                .scheme(targetBaseUrl.scheme())
                .host(targetBaseUrl.host())
                .port(targetBaseUrl.port())
                .build();
        return request.newBuilder().url(replacedUrl).build();
    }

    public static boolean isSameEndpoint(Request request, String baseUrl) {
        HttpUrl baseHttpUrl = HttpUrl.parse(normalizeBaseUrl(baseUrl));
        return baseHttpUrl != null && isSameEndpoint(request.url(), baseHttpUrl);
    }

    private static boolean isSameEndpoint(HttpUrl first, HttpUrl second) {
        return first.scheme().equals(second.scheme())
                && first.host().equals(second.host())
                && first.port() == second.port();
    }

    // 统一候选优先级：当前地址 > 上次解析地址 > 缓存地址 > 配置文件地址列表。
    private static synchronized String selectAvailableBaseUrl(String skipBaseUrl, boolean blocking) {
        // With no configured list, nothing is probed and the last confirmed URL is returned, which
        // may be empty.
        if (configuredBaseUrls.isEmpty()) {
            return lastResolvedBaseUrl;
        }

        // The LinkedHashSet drops repeats and keeps this insertion order; candidates also come
        // from the current state and the cache, not only from the configured list.
        LinkedHashSet<String> candidates = new LinkedHashSet<>();
        addConfiguredCandidate(candidates, currentBaseUrl);
        addConfiguredCandidate(candidates, lastResolvedBaseUrl);
        addConfiguredCandidate(candidates, getCachedBaseUrl());
        for (String configuredBaseUrl : configuredBaseUrls) {
            addConfiguredCandidate(candidates, configuredBaseUrl);
        }

        // A null or empty skip URL normalizes to "" and parses to null, which turns skipping off.
        HttpUrl skipHttpUrl = HttpUrl.parse(normalizeBaseUrl(skipBaseUrl));
        // Probes the candidates one by one; the first one that answers is applied and cached, and
        // the later ones are never contacted.
        for (String candidate : candidates) {
            HttpUrl candidateHttpUrl = HttpUrl.parse(candidate);
            if (candidateHttpUrl == null) {
                continue;
            }
            if (blocking && skipHttpUrl != null && isSameEndpoint(candidateHttpUrl, skipHttpUrl)) {
                // 主动切换的目标必须不同于传入的地址。
                continue;
            }
            if (isBaseUrlAvailable(candidate)) {
                applyResolvedBaseUrl(candidate, true);
                return candidate;
            }
        }

        // If no candidate answered, the earlier confirmed URL is returned unchanged.
        return lastResolvedBaseUrl;
    }

    private static void addConfiguredCandidate(LinkedHashSet<String> candidates, String baseUrl) {
        // Only normalized http or https URLs with a host are added, so an empty value such as a
        // missing cache entry is dropped.
        String normalized = normalizeBaseUrl(baseUrl);
        if (isValidBaseUrl(normalized)) {
            candidates.add(normalized);
        }
    }

    private static boolean isConfiguredBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        for (String configuredBaseUrl : configuredBaseUrls) {
            if (baseUrl.equals(configuredBaseUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * HttpUrl.parse returns null for any scheme other than http or https, so such URLs are
     * rejected.
     */
    private static boolean isValidBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        return httpUrl != null
                && !TextUtils.isEmpty(httpUrl.scheme())
                && !TextUtils.isEmpty(httpUrl.host());
    }

    // 探活只判断服务是否可达，4xx 也说明服务是活的，5xx 才视为不可用。
    private static boolean isBaseUrlAvailable(String baseUrl) {
        try {
            Request probeRequest = new Request.Builder()
                    .url(baseUrl + PROBE_PATH)
                    .post(new FormBody.Builder().build())
                    .build();
            try (Response response = PROBE_CLIENT.newCall(probeRequest).execute()) {
                // Any status below 500 counts as available, e.g. 404 passes and 503 fails;
                // timeouts and connection errors reach the catch and give false.
                return response.isSuccessful() || response.code() < 500;
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Also called from selectAvailableBaseUrl, which already holds the class lock, so the
     * reentrant lock is taken twice on that path.
     */
    private static synchronized void applyResolvedBaseUrl(String baseUrl, boolean persistIfChanged) {
        String normalizedBaseUrl = normalizeBaseUrl(baseUrl);
        if (!isValidBaseUrl(normalizedBaseUrl)) {
            return;
        }

        currentBaseUrl = normalizedBaseUrl;
        lastResolvedBaseUrl = normalizedBaseUrl;

        // The cache write is skipped when the flag is false or the cache does not exist yet; the
        // fields and RequestBase are updated either way.
        if (persistIfChanged && MyApplication.acache != null) {
            MyApplication.acache.put(CACHE_KEY_BASE_URL, normalizedBaseUrl);
        }

        // 同步刷新 RequestBase 中的请求基址。
        RequestBase.updateBaseUrl(normalizedBaseUrl);
    }

    private static String getCachedBaseUrl() {
        if (MyApplication.acache == null) {
            return "";
        }
        // A missing entry normalizes to "", which isValidBaseUrl then rejects.
        return normalizeBaseUrl(MyApplication.acache.getAsString(CACHE_KEY_BASE_URL));
    }

    private static List<String> loadConfiguredBaseUrls(Context context) {
        List<String> result = new ArrayList<>();
        try (InputStream inputStream = context.getAssets().open(CONFIG_FILE_NAME);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }

            String rawJson = outputStream.toString(StandardCharsets.UTF_8.name());
            // Expects a top-level object with a string array under baseUrls; order is kept, and
            // entries that repeat after normalizing are dropped.
            List<String> configuredBaseUrls = JSON.parseObject(rawJson).getList("baseUrls", String.class);
            if (configuredBaseUrls != null) {
                for (String baseUrl : configuredBaseUrls) {
                    String normalized = normalizeBaseUrl(baseUrl);
                    if (!TextUtils.isEmpty(normalized) && !result.contains(normalized)) {
                        result.add(normalized);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    // 只保留协议、主机和端口。
    private static String extractHostBaseUrl(HttpUrl httpUrl) {
        // The result serves only as a skip target, which selectAvailableBaseUrl parses back and
        // compares by scheme, host and port.
        StringBuilder builder = new StringBuilder();
        builder.append(httpUrl.scheme()).append("://").append(httpUrl.host());
        if (httpUrl.port() != HttpUrl.defaultPort("80")) {
            builder.append(":").append(httpUrl.port());
        }
        builder.append("/");
        return builder.toString();
    }
}
