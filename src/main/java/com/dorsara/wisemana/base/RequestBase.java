/*
 * Builds the one Retrofit instance that every create call uses, and rebuilds it when the base URL
 * changes. Its OkHttp client runs two interceptors. The outer one points each request at
 * BaseUrlManager's current base URL and retries once on a fallback endpoint after a 5xx or an
 * IOException. The inner one adds the token header and reacts to 401 answers. Because the token
 * interceptor sits inside, a retried request passes through it again and carries the token too.
 * Gson is set so that Integer fields that cannot be parsed become null and dates are read from
 * strings.
 */
package com.dorsara.wisemana.base;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dorsara.wisemana.config.BaseUrlManager;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.HttpService;
import com.dorsara.wisemana.ui.activity.MainActivity;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestBase {
    /**
     * This is the base for the Retrofit builder and for buildSiteUrl; init replaces it with its
     * normalized form only when that form is not empty.
     */
    public static volatile String baseUrl = "";

    /**
     * init replaces the whole instance; services created earlier stay bound to the old one.
     */
    private static volatile Retrofit retrofit;

    /** The failure of a call that the server answered with 401. */
    private static class UnauthorizedException extends IOException {
    }

    public static void init() {
        // The default of 10 is read as minutes for each timeout below.
        init(10);
    }

    public static void init(int time) {
        String resolvedBaseUrl = BaseUrlManager.normalizeBaseUrl(baseUrl);
        if (!TextUtils.isEmpty(resolvedBaseUrl)) {
            baseUrl = resolvedBaseUrl;
        }

        //设置拦截器，添加头信息
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                //防止token为空造成的异常问题
                if (TextUtils.isEmpty(MyApplication.getToken())) {
                    return chain.proceed(request);
                }
                request =
                        request.newBuilder().header("token", MyApplication.getToken())
                                .build();
                Response originalResponse = chain.proceed(request);

                // A 401 while not on MainActivity starts MainActivity in a new, cleared task. The
                // call then fails with an UnauthorizedException, which no other server is asked
                // to answer. A 401 on MainActivity is returned unchanged.
                if (originalResponse.code() == 401) {
                    if (!(MyApplication.getInstance().getCurrentActivity() instanceof MainActivity)) {
                        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                        // Starting from the application context needs NEW_TASK; CLEAR_TASK removes
                        // the screens that were open before.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                        throw new UnauthorizedException();
                    }
                }

                return originalResponse;
            }

        };
        Interceptor baseUrlInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The request's own host is ignored, and the current base URL from BaseUrlManager
                // is used.
                Request currentRequest = BaseUrlManager.replaceBaseUrl(request, BaseUrlManager.getCurrentBaseUrl());
                try {
                    Response response = chain.proceed(currentRequest);
                    if (response.code() >= 500) {
                        String fallbackBaseUrl = BaseUrlManager.switchToAvailableBaseUrl(MyApplication.getInstance(), currentRequest);
                        // Retrying only makes sense when the fallback resolves to a different
                        // endpoint. Otherwise the original response, still open, is kept.
                        if (!TextUtils.isEmpty(fallbackBaseUrl)
                                && !BaseUrlManager.isSameEndpoint(currentRequest, fallbackBaseUrl)) {
                            response.close();
                            // Only one retry is made, and its response is returned as it is, even
                            // if that is another 5xx.
                            return chain.proceed(BaseUrlManager.replaceBaseUrl(currentRequest, fallbackBaseUrl));
                        }
                    }
                    return response;
                } catch (UnauthorizedException e) {
                    throw e;
                } catch (IOException e) {
                    // Any other IOException from further down the chain ends up here and may
                    // trigger a fallback attempt.
                    String fallbackBaseUrl = BaseUrlManager.switchToAvailableBaseUrl(MyApplication.getInstance(), currentRequest);
                    if (!TextUtils.isEmpty(fallbackBaseUrl)
                            && !BaseUrlManager.isSameEndpoint(currentRequest, fallbackBaseUrl)) {
                        // The retry is outside the try, so if it fails its exception goes straight
                        // to the caller.
                        return chain.proceed(BaseUrlManager.replaceBaseUrl(currentRequest, fallbackBaseUrl));
                    }
                    throw e;
                }
            }
        };

        //使用Gson解析时,若是数据格式不匹配，解析要报错
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Integer.class, new JsonDeserializer<Integer>() {
            @Override
            public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                try {
                    // E.g. "12" gives 12, and "" or "abc" gives null instead of a parse error.
                    return Integer.parseInt(jsonElement.getAsString());
                } catch (Exception e) {
                    return null;
                }
            }
        });
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                // Each date is read from its string form by StringUtil.str2Date.
                return StringUtil.str2Date(jsonElement.getAsString());
            }
        });
        Gson gson = gsonBuilder.create();

        OkHttpClient myClient = new OkHttpClient
                .Builder()
                .readTimeout(time, TimeUnit.MINUTES)
                .connectTimeout(time, TimeUnit.MINUTES)
                .writeTimeout(time, TimeUnit.MINUTES)
                .addInterceptor(baseUrlInterceptor)
                .addInterceptor(headerInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(myClient)
                .build();
    }

    //获取HttpInterface接口的实现对象
    public static <T> T create(Class<T> service) {
        // The first create call builds the instance with the 10-minute default.
        if (retrofit == null) init();
        return retrofit.create(service);
    }

    public static HttpService create() {
        if (retrofit == null) init();
        return retrofit.create(HttpService.class);
    }

    public static void updateBaseUrl(String newBaseUrl) {
        String resolvedBaseUrl = BaseUrlManager.normalizeBaseUrl(newBaseUrl);
        // Input that normalizes to empty is ignored, and the current instance stays in place.
        if (TextUtils.isEmpty(resolvedBaseUrl)) {
            return;
        }

        // The client is rebuilt only when the URL changes or none exists yet, so repeating the
        // same URL costs nothing.
        if (!resolvedBaseUrl.equals(baseUrl) || retrofit == null) {
            baseUrl = resolvedBaseUrl;
            init();
        }
    }

    public static String buildSiteUrl(String siteUrl) {
        String fullUrl = siteUrl;
        if (TextUtils.isEmpty(fullUrl)) {
            fullUrl = "";
        }
        // A leading slash is dropped so it does not double the slash at the end of the root.
        if (fullUrl.startsWith("/")) {
            fullUrl = fullUrl.substring(1);
        }

        String resolvedBaseUrl = BaseUrlManager.normalizeBaseUrl(baseUrl);
        HttpUrl parsedBaseUrl = HttpUrl.parse(resolvedBaseUrl);
        if (parsedBaseUrl == null) {
            return fullUrl;
        }
        HttpUrl siteBaseUrl = parsedBaseUrl.newBuilder().encodedPath("/").query(null).fragment(null).build();
        return siteBaseUrl.toString() + fullUrl;
    }

}
