/*
 * Tests CacheKit loaders for Caffeine and Guava caches. The single-key loader keeps the cached
 * value when a reload returns null. Batch loaders fetch many keys in one call from a list or a
 * map, and the tests also check what they give when loading fails. Guava loaders reload on a given
 * executor.
 */
package cn.pririlor.mango.core.util;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader.InvalidCacheLoadException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class CacheKitTest {

    @Test
    void caffeineSingleLoaderKeepsTheOldValueWhenAReloadGivesNull() {
        AtomicInteger calls = new AtomicInteger();
        // executor(Runnable::run) makes Caffeine refresh on the calling thread, so the refresh is
        // done before the next get; the loader returns "v1" on its first call and null after that.
        LoadingCache<Integer, String> cache = Caffeine.newBuilder().executor(Runnable::run)
                .build(CacheKit.loader(key -> calls.incrementAndGet() == 1 ? "v" + key : null));
        assertThat(cache.get(1)).isEqualTo("v1");
        // The refresh gets null, yet the cache still holds "v1", and the loader ran exactly twice.
        cache.refresh(1);
        assertThat(cache.get(1)).isEqualTo("v1");
        assertThat(calls).hasValue(2);
    }

    @Test
    void caffeineBatchLoadersLoadManyKeysInOneCall() {
        List<List<Integer>> batches = new ArrayList<>();
        // Batches are recorded to show that getAll of three keys makes a single loader call.
        LoadingCache<Integer, String> listCache = Caffeine.newBuilder().build(CacheKit.<Integer, String>batchLoader(keys -> {
            batches.add(keys);
            return keys.stream().map(k -> "v" + k).collect(Collectors.toList());
        }));
        Map<Integer, String> all = listCache.getAll(Arrays.asList(1, 2, 3));
        assertThat(all).containsEntry(1, "v1").containsEntry(2, "v2").containsEntry(3, "v3");
        assertThat(batches).hasSize(1);
        // A single get also goes through the batch loader.
        assertThat(listCache.get(4)).isEqualTo("v4");

        LoadingCache<Integer, String> mapCache = Caffeine.newBuilder().build(CacheKit.<Integer, String>batchLoaderMap(keys -> {
            Map<Integer, String> map = new HashMap<>();
            // Only odd keys come back, so getAll leaves out key 2 and get(2) gives null.
            keys.stream().filter(k -> k % 2 == 1).forEach(k -> map.put(k, "m" + k));
            return map;
        }));
        assertThat(mapCache.getAll(Arrays.asList(1, 2, 3))).containsOnlyKeys(1, 3);
        assertThat(mapCache.get(2)).isNull();
    }

    @Test
    void aFailingBatchLoadsNothing() {
        // When the batch function throws, get gives null and getAll an empty map rather than an
        // exception.
        LoadingCache<Integer, String> listCache = Caffeine.newBuilder().build(CacheKit.<Integer, String>batchLoader(keys -> {
            throw new IllegalStateException("down");
        }));
        assertThat(listCache.get(1)).isNull();
        assertThat(listCache.getAll(Arrays.asList(1, 2))).isEmpty();

        LoadingCache<Integer, String> mapCache = Caffeine.newBuilder().build(CacheKit.<Integer, String>batchLoaderMap(keys -> {
            throw new IllegalStateException("down");
        }));
        assertThat(mapCache.get(1)).isNull();

        // With a function that returns null, the test expects Guava's InvalidCacheLoadException,
        // which Guava raises when a loader yields null.
        com.google.common.cache.LoadingCache<Integer, String> guava = CacheBuilder.newBuilder()
                .build(CacheKit.<Integer, String>guavaBatchLoader(keys -> null, null));
        assertThatThrownBy(() -> guava.getUnchecked(1)).isInstanceOf(InvalidCacheLoadException.class);
        // Two keys against a one-element result list run past the end of the list, which shows
        // results are matched to keys by position.
        assertThatThrownBy(() -> CacheKit.loadAll(Arrays.asList(1, 2), keys -> Arrays.asList("only one")))
                .isInstanceOf(IndexOutOfBoundsException.class);
    }

    @Test
    void guavaLoadersLoadAndReloadOnTheExecutor() throws Exception {
        // A single thread runs submitted tasks in order, so waiting on an empty task after refresh
        // also waits for the reload.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            AtomicInteger version = new AtomicInteger();
            // Each load adds one to version: "1@1" on the first load, "1@2" after the reload.
            com.google.common.cache.LoadingCache<Integer, String> single = CacheBuilder.newBuilder()
                    .build(CacheKit.guavaLoader(key -> key + "@" + version.incrementAndGet(), executor));
            assertThat(single.get(1)).isEqualTo("1@1");
            single.refresh(1);
            executor.submit(() -> null).get(5, TimeUnit.SECONDS);
            assertThat(single.get(1)).isEqualTo("1@2");

            com.google.common.cache.LoadingCache<Integer, String> list = CacheBuilder.newBuilder()
                    .build(CacheKit.<Integer, String>guavaBatchLoader(keys -> keys.stream().map(k -> "v" + k)
                            .collect(Collectors.toList()), executor));
            assertThat(list.getAll(Arrays.asList(1, 2))).containsEntry(1, "v1").containsEntry(2, "v2");

            // A null executor is accepted here; after refresh(2) the value is still "m2".
            com.google.common.cache.LoadingCache<Integer, String> map = CacheBuilder.newBuilder()
                    .build(CacheKit.<Integer, String>guavaBatchLoaderMap(keys -> keys.stream()
                            .collect(Collectors.toMap(k -> k, k -> "m" + k)), null));
            assertThat(map.getAll(Arrays.asList(1, 2))).containsEntry(2, "m2");
            map.refresh(2);
            assertThat(map.get(2)).isEqualTo("m2");
        } finally {
            // shutdownNow stops the executor thread even when an assertion failed.
            executor.shutdownNow();
        }
    }
}
