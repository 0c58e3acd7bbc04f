// Stand-in for RxCache's RxCache (com.github.VictorAlbertos:RxCache, not served by Maven).
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

/**
 * Builds cache providers from interfaces. Each provider method takes the source Observable first,
 * then optionally a {@link DynamicKey} and an {@link EvictProvider}; it returns an Observable of
 * the data or of a {@link Reply}. Results are kept in memory for the method's {@link LifeCache}
 * lifetime (for ever without one). When the source fails and expired data may be used, the last
 * data is returned instead.
 */
public final class RxCache {
    private final File cacheDirectory;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    /**
     * Entries live only in memory and are lost with this instance, unlike RxCache, which also
     * writes them under cacheDirectory so they outlast a restart.
     */
    private final Map<String, Entry> mEntries = new ConcurrentHashMap<>();

    private RxCache(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    /** Creates the provider for the given interface. */
    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> classProviders) {
        return (T) Proxy.newProxyInstance(classProviders.getClassLoader(), new Class<?>[]{classProviders},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args);
                });
    }

    /** Drops every cached result. */
    public Observable<Void> evictAll() {
        mEntries.clear();
        return Observable.empty();
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        String dynamicKey = "";
        boolean evict = false;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable && loader == null) {
                    loader = (Observable<?>) arg;
                } else if (arg instanceof DynamicKey) {
                    dynamicKey = String.valueOf(((DynamicKey) arg).getDynamicKey());
                } else if (arg instanceof EvictProvider) {
                    evict = ((EvictProvider) arg).evict();
                }
            }
        }
        final String key = method.getDeclaringClass().getName() + "." + method.getName() + "$" + dynamicKey;
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final boolean wantsReply = method.getGenericReturnType().getTypeName().contains(Reply.class.getName());
        if (evict) {
            // Removes only this dynamic key's entry, whereas in RxCache an EvictProvider clears
            // every key cached for the provider method.
            mEntries.remove(key);
        }
        Entry entry = mEntries.get(key);
        if (entry != null && System.currentTimeMillis() - entry.savedAt < lifeMillis) {
            return Observable.just(wrap(entry.data, Source.MEMORY, wantsReply));
        }
        if (loader == null) {
            return Observable.error(new IllegalStateException("No loader and no cached data for " + key));
        }
        final Entry expired = entry;
        return loader.map(data -> {
            mEntries.put(key, new Entry(data, System.currentTimeMillis()));
            return wrap(data, Source.CLOUD, wantsReply);
        }).onErrorResumeNext(throwable -> {
            if (useExpiredDataIfLoaderNotAvailable && expired != null) {
                return Observable.just(wrap(expired.data, Source.MEMORY, wantsReply));
            }
            return Observable.error(throwable);
        });
    }

    private static Object wrap(Object data, Source source, boolean wantsReply) {
        // isEncrypted is always false here because @Encrypt is not read, unlike RxCache.
        return wantsReply ? new Reply<>(data, source, false) : data;
    }

    private static final class Entry {
        final Object data;
        final long savedAt;

        Entry(Object data, long savedAt) {
            this.data = data;
            this.savedAt = savedAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;
        private File cacheDirectory;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /** Builds the cache; {@code cacheDirectory} is where it may keep its files. */
        public RxCache persistence(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return new RxCache(this);
        }
    }
}
