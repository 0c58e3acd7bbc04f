/*
 * LinkedHashMap keeps the entries in access order and evicts through removeEldestEntry. Every
 * method locks on this instance, because in access order even get() reorders the map.
 */
package com.jess.arms.integration.cache;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link Cache} that drops the least recently used entry once it holds more than its maximum
 * number of entries.
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> cache;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // The true argument turns on access order: each get or put moves the entry to the end.
        // With maxSize 2, putting a and b, reading a and then putting c evicts b.
        this.cache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // The check runs after each insertion, so size stays at or below maxSize; with a
                // maxSize of 0, every put is evicted at once.
                return size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized int size() {
        return cache.size();
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Nullable
    @Override
    public synchronized V get(K key) {
        // Even this read changes the order of the map, which is why it is synchronized.
        return cache.get(key);
    }

    @Nullable
    @Override
    public synchronized V put(K key, V value) {
        return cache.put(key, value);
    }

    @Nullable
    @Override
    public synchronized V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new java.util.HashSet<>(cache.keySet());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }
}
