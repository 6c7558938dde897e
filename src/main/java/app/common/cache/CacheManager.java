package app.common.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value cache held in memory for the life of the process.
 */
public class CacheManager {
    public final Map<String, String> cache = new HashMap<>();

    /**
     * A copy of every entry.
     */
    public synchronized Map<String, String> getAll() {
        return new HashMap<>(cache);
    }

    public synchronized void put(String key, String value) {
        cache.put(key, value);
    }

    public synchronized void putAll(Map<String, String> keyValues) {
        cache.putAll(keyValues);
    }

    /**
     * Null when the key has no entry.
     */
    public synchronized String get(String key) {
        return cache.get(key);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
