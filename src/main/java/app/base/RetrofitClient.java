/*
 * Builds one Retrofit instance on construction and hands out service proxies from it. Its OkHttp
 * client is wrapped by RetrofitUrlManager, logs through a LoggingInterceptor and takes its
 * timeouts from AppConfig. Services use RxJava 2 call adapters and Gson conversion against
 * AppConfig.BASE_URL. Proxies are cached in serviceCache by class name, so create and getService
 * return the same object for a class once it exists.
 */
package app.base;

import android.content.Context;

import app.network.AppConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Gson gson;
    public Context context;
    public retrofit2.Retrofit retrofit;
    public HashMap<String, Object> serviceCache;

    public RetrofitClient(Context context) {
        this.context = context;
        serviceCache = new HashMap<>();
        initRetrofit();
    }

    private void initRetrofit() {
        // The builder is handed to RetrofitUrlManager before the timeouts, counted in seconds, and
        // the interceptor are added.
        retrofit = buildRetrofit(RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(AppConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(AppConfig.READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor(context)).build());

    }

    public retrofit2.Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Only services not yet in serviceCache are built from a replaced instance.
     */
    public void setRetrofit(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Service：动态代理服务
     */
    public <S> S create(Class<S> service) {
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        Object s = createService(service, null);
        serviceCache.put(service.getName(), s);
        return (S) s;
    }

    private <S> S createService(Class<S> service, OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            // Without a custom client the shared instance is used; with one, a fresh Retrofit with
            // the same base URL and factories is built for that single service.
            return retrofit.create(service);
        }
        return buildRetrofit(okHttpClient).create(service);
    }

    public <S> S getService(Class<S> service, OkHttpClient okHttpClient) {
        // The cache key is only the class name, so once a class has a proxy the okHttpClient
        // argument is not looked at and the first call decides its client.
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        Object s = createService(service, okHttpClient);
        serviceCache.put(service.getName(), s);
        return (S) s;
    }

    private retrofit2.Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder().client(okHttpClient).baseUrl(AppConfig.BASE_URL)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
