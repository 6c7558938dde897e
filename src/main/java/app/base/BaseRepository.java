/*
 * Holds the context, Retrofit client, cache manager and config store that a data layer needs, all
 * set once by the constructor. getService delegates to RetrofitClient.create, which caches one
 * proxy per service class, and the cache methods pass straight through to the CacheManager's
 * string-keyed map. configStore is stored but not read here.
 */
package app.base;

import android.content.Context;

import app.common.cache.CacheManager;
import app.common.cache.ConfigStore;

import java.util.Map;

/**
 * 数据管理
 */
public class BaseRepository {
  public RetrofitClient retrofitClient;
  public CacheManager cacheManager;
  public ConfigStore configStore;
  public Context context;

  public BaseRepository(Context context, RetrofitClient retrofitClient, CacheManager cacheManager, ConfigStore configStore) {
    this.context = context;
    this.retrofitClient = retrofitClient;
    this.cacheManager = cacheManager;
    this.configStore = configStore;
  }

  public <S> S getService(Class<S> service) {
    return retrofitClient.create(service);
  }

  public Context getContext() {
    return context;
  }

  public Map<String, String> getCacheMap(){
    return cacheManager.getAll();
  }

  public void putCache(String key, String value){
    cacheManager.put(key, value);
  }

  public void putCacheMap(Map<String, String> keyValues){
    cacheManager.putAll(keyValues);
  }

  public String getCache(String key){
    return cacheManager.get(key);
  }

  public void clearCache(){
    cacheManager.clear();
  }
}
