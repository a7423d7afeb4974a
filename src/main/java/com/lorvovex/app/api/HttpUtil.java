/*
 * getInstance is synchronized, so concurrent first calls still build only one client. The first
 * call needs App's context to exist already, because the base url is read from resources.
 */
package com.lorvovex.app.api;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.util.DateUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService once: OkHttp with the login token on each request, Gson, RxJava 2. The
 * server's address is the string resource base_url.
 */
public final class HttpUtil {

    private static HttpUtil instance;
    private final ApiService apiService;

    private HttpUtil() {
        // Connect and read each give up after 15 seconds; a timeout reaches BaseRxObserver and
        // becomes its timeout message.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on each request, not when the client is built, so a token
                    // saved after login applies at once; an empty token sends no header.
                    String token = DateUtil.getString("token", "");
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Retrofit requires the base url to end with a slash, or building throws.
        apiService = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
