// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager): the app registers no domain to swap in, so every request keeps the address it was built with.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the builder back: with no domain registered there is no address to rewrite, so no
     * interceptor is needed.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }

    /**
     * Nothing is ever rewritten here, so the address already stays as given.
     */
    public void setUrlNotChange(String url) {
    }
}
