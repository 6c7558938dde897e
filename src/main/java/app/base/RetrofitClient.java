package app.base;

import android.content.Context;

import app.common.AppConfig;
import f.g.c.d_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import l.a0;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import p.q.a.a;

public class RetrofitClient {
    public static d_2 gson;
    public Context context;
    public p.m_2 retrofit;
    public HashMap<String, Object> serviceCache;

    public RetrofitClient(Context context) {
        this.context = context;
        serviceCache = new HashMap<>();
        initRetrofit();
    }

    private void initRetrofit() {
        // The builder passes through RetrofitUrlManager before building; the AppConfig timeouts
        // are given in seconds.
        retrofit = buildRetrofit(RetrofitUrlManager.getInstance().with(new a0.a())
                .d(AppConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .b(AppConfig.READ_TIMEOUT, TimeUnit.SECONDS)
                .a(new LoggingInterceptor(context)).a());

    }

    public p.m_2 getRetrofit() {
        return retrofit;
    }

    /**
     * Replacing retrofit leaves serviceCache as it is, so services already cached keep using the
     * earlier instance.
     */
    public void setRetrofit(p.m_2 retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Service：动态代理服务
     */
    public <S> S getService(Class<S> service) {
        // Services are cached by class name, so each interface is created once per client.
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        Object s = createService(service, null);
        serviceCache.put(service.getName(), s);
        return (S) s;
    }

    private <S> S createService(Class<S> service, a0 okHttpClient) {
        if (okHttpClient == null) {
            return retrofit.a(service);
        }
        return buildRetrofit(okHttpClient).a(service);
    }

    /**
     * Shares its cache with the one-argument overload: okHttpClient is used only when the class
     * has no cached service yet.
     */
    public <S> S getService(Class<S> service, a0 okHttpClient) {
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        Object s = createService(service, okHttpClient);
        serviceCache.put(service.getName(), s);
        return (S) s;
    }

    /**
     * Every instance built here uses AppConfig.BASE_URL.
     */
    private p.m_2 buildRetrofit(a0 okHttpClient) {
        return new p.m_2.b().a(okHttpClient).a(AppConfig.BASE_URL)
                .a(p.p.a.g_2.a()).a(a.a()).a();
    }
}
