/*
 * Adapts plain Java functions into Caffeine and Guava cache loaders, in single-key and batch
 * forms. Single-key loaders call the function directly, while batch loaders send both one-key and
 * multi-key loads through the static loadAll or loadAllMap helpers. Those helpers copy the keys
 * into a list, invoke the function, and turn a thrown exception into an empty map with a warning.
 * Reloads keep the old value when the function yields null, except Guava reloads without an
 * executor, which use Guava's default reload. The Guava variants run reloads as tasks on the given
 * executor.
 */
package cn.pririlor.mango.core.util;

import cn.com.duiba.wolf.perf.timeprofile.DBTimeProfile;

import com.alibaba.fastjson.JSON;
import com.github.benmanes.caffeine.cache.CacheLoader;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

import org.apache.commons.collections.CollectionUtils;
import org.checkerframework.checker.nullness.qual.NonNull;
import org.checkerframework.checker.nullness.qual.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 缓存工具类
 *
 */
public abstract class CacheKit {

    private static final Logger log = LoggerFactory.getLogger(CacheKit.class);

    /**
     * Wraps a single-key function; load passes the key straight through and may return null, and
     * exceptions from the function propagate to the cache.
     */
    public static <K, V> CacheLoader<K, V> loader(Function<K, V> loader) {
        Objects.requireNonNull(loader);
        return new CacheLoader<K, V>() {
            @Nullable
            @Override
            public V load(@NonNull K key) throws Exception {
                return loader.apply(key);
            }


            @Nullable
            @Override
            public V reload(@NonNull K key, @NonNull V oldValue) throws Exception {
                // A refresh that yields null returns oldValue, so the cached entry stays in place
                // instead of being replaced by nothing.
                V newValue = loader.apply(key);
                return newValue != null ? newValue : oldValue;
            }
        };
    }

    /**
     * The function must return values in the same order as the keys it receives, because loadAll
     * pairs key i with value i.
     */
    public static <K, V> CacheLoader<K, V> batchLoader(Function<List<K>, List<V>> function) {
        Objects.requireNonNull(function);
        return new CacheLoader<K, V>() {
            @Nullable
            @Override
            public V load(@NonNull K key) throws Exception {
                // A single key still goes through loadAll, so a failing function yields null here
                // rather than an exception, since loadAll catches it.
                return loadAll(Collections.singletonList(key)).get(key);
            }


            @NonNull
            @Override
            public Map<K, V> loadAll(@NonNull Iterable<? extends K> keys) throws Exception {
                return CacheKit.loadAll(keys, function);
            }

            @Nullable
            @Override
            public V reload(@NonNull K key, @NonNull V oldValue) throws Exception {
                V newValue = load(key);
                return newValue != null ? newValue : oldValue;
            }
        };
    }

    /**
     * The function returns a map keyed by the requested keys; any key it leaves out gets null from
     * load.
     */
    public static <K, V> CacheLoader<K, V> batchLoaderMap(Function<List<K>, Map<K, V>> function) {
        Objects.requireNonNull(function);
        return new CacheLoader<K, V>() {
            @Nullable
            @Override
            public V load(@NonNull K key) throws Exception {
                return loadAll(Collections.singletonList(key)).get(key);
            }

            @NonNull
            @Override
            public Map<K, V> loadAll(@NonNull Iterable<? extends K> keys) throws Exception {
                return CacheKit.loadAllMap(keys, function);
            }

            @Override
            public V reload(@NonNull K key, @NonNull V oldValue) throws Exception {
                V newValue = load(key);
                return newValue != null ? newValue : oldValue;
            }
        };
    }


    public static <K, V> com.google.common.cache.CacheLoader<K, V> guavaLoader(Function<K, V> loader, ExecutorService executor) {
        Objects.requireNonNull(loader);
        return new com.google.common.cache.CacheLoader<K, V>() {
            @Override
            public V load(K key) throws Exception {
                return loader.apply(key);
            }

            @Override
            public ListenableFuture<V> reload(K key, V oldValue) throws Exception {
                // Without an executor, Guava's default reload calls load synchronously and returns
                // that result directly, with no old-value fallback.
                if (executor == null) {
                    return super.reload(key, oldValue);
                }
                // The task runs load plus the null fallback on the executor; the cache receives
                // the returned future and installs the value when the task completes.
                ListenableFutureTask<V> task = ListenableFutureTask.create(() -> {
                    V newValue = load(key);
                    return newValue != null ? newValue : oldValue;
                });
                executor.submit(task);
                return task;
            }
        };
    }

    public static <K, V> com.google.common.cache.CacheLoader<K, V> guavaBatchLoader(Function<List<K>, List<V>> function, ExecutorService executor) {
        Objects.requireNonNull(function);
        return new com.google.common.cache.CacheLoader<K, V>() {
            @Override
            public V load(K key) throws Exception {
                // A single key is loaded as a one-element batch, as in the Caffeine batch loader.
                return loadAll(Collections.singletonList(key)).get(key);
            }

            @Override
            public Map<K, V> loadAll(Iterable<? extends K> keys) throws Exception {
                return CacheKit.loadAll(keys, function);
            }

            @Override
            public ListenableFuture<V> reload(K key, V oldValue) throws Exception {
                if (executor == null) {
                    return super.reload(key, oldValue);
                }
                ListenableFutureTask<V> task = ListenableFutureTask.create(() -> {
                    V newValue = load(key);
                    return newValue != null ? newValue : oldValue;
                });
                executor.submit(task);
                return task;
            }
        };
    }

    public static <K, V> com.google.common.cache.CacheLoader<K, V> guavaBatchLoaderMap(Function<List<K>, Map<K, V>> function, ExecutorService executor) {
        Objects.requireNonNull(function);
        return new com.google.common.cache.CacheLoader<K, V>() {
            @Override
            public V load(K key) throws Exception {
                return loadAll(Collections.singletonList(key)).get(key);
            }

            @Override
            public Map<K, V> loadAll(Iterable<? extends K> keys) throws Exception {
                return CacheKit.loadAllMap(keys, function);
            }

            @Override
            public ListenableFuture<V> reload(K key, V oldValue) throws Exception {
                if (executor == null) {
                    return super.reload(key, oldValue);
                }
                ListenableFutureTask<V> task = ListenableFutureTask.create(() -> {
                    V newValue = load(key);
                    return newValue != null ? newValue : oldValue;
                });
                executor.submit(task);
                return task;
            }
        };
    }

    /**
     * Pairs keys and values by position. For example, keys [a, b] and values [1, 2] give {a=1,
     * b=2}. Values past the number of keys are ignored.
     */
    public static <K, V> Map<K, V> loadAll(Iterable<? extends K> keys, Function<List<K>, List<V>> function) {
        List<K> allkeys = Lists.newArrayList(keys);
        List<V> values = null;
        try {
            // release sits in finally so the profiling scope opened here is closed even when the
            // function throws.
            DBTimeProfile.enter("load cache");
            values = function.apply(allkeys);
        } catch (Exception e) {
            // The exception is logged and swallowed; values stays null, so the caller gets an
            // empty map.
            log.warn("批量加载缓存异常 allkeys:{}", allkeys, e);
        } finally {
            DBTimeProfile.release();
        }
        // A null or empty result list also yields an empty map, leaving every requested key
        // without a value.
        if (CollectionUtils.isEmpty(values)) {
            return Collections.emptyMap();
        }
        // If a key appears twice, the value at the later position overwrites the earlier one.
        Map<K, V> map = new HashMap<>(allkeys.size());
        for (int i = 0; i < allkeys.size(); i++) {
            K key = allkeys.get(i);
            V value = values.get(i);
            map.put(key, value);
        }
        if (log.isDebugEnabled()) {
            log.debug("{} load keys:{} values:{}", Thread.currentThread().getName(), keys, values);
        }
        return map;
    }

    /**
     * Returns the function's map as it is, with no positional pairing; an exception from the
     * function is logged and gives an empty map.
     */
    public static <K, V> Map<K, V> loadAllMap(Iterable<? extends K> keys, Function<List<K>, Map<K, V>> function) {
        try {
            List<K> allkeys = Lists.newArrayList(keys);
            return function.apply(allkeys);
        } catch (Exception e) {
            // The keys are serialized to JSON only on this failure path, so successful loads pay
            // no serialization cost.
            log.warn("批量加载缓存异常 keys:{}", JSON.toJSONString(keys), e);
            return Collections.emptyMap();
        }
    }

}
