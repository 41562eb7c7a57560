/*
 * Lets callers that pass equal key parameters share one upstream Observable instead of each
 * starting the work again. Each public method returns a transformer that, when composed, builds a
 * key, wraps the source in a sharing or replaying operator and stores it with putIfAbsent. A later
 * compose with the same key gets the stored Observable, and its own source is dropped. The entry
 * is removed when the shared upstream terminates or is disposed.
 */
package at.solvonex.mobile.csslib.rx.cache;

import at.solvonex.mobile.csslib.log.java.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ObservableCacheImpl implements ObservableCache {

    private final ConcurrentHashMap<String, Observable> cachedObservables = new ConcurrentHashMap<>();

    @Override
    public <T> ObservableTransformer<T, T> cacheReplayLatest(Object... params) {
        // With replay(1).refCount(), late subscribers get the latest item, and the upstream is
        // disposed and the entry removed when the last subscriber leaves.
        return cache(params, observable -> observable.replay(1).refCount());
    }

    @Override
    public <T> ObservableTransformer<T, T> cacheReplayLatestAutoConnect(Object... params) {
        // autoConnect never disconnects when subscribers leave, so the entry lives until the
        // source itself terminates.
        return cache(params, observable -> observable.replay(1).autoConnect());
    }

    @Override
    public <T> SingleTransformer<T, T> cacheReplayLatestSingle(Object... params) {
        return single -> single.toObservable()
                .compose(cacheReplayLatest(params))
                .firstOrError();
    }

    @Override
    public <T> SingleTransformer<T, T> cacheReplayLatestAutoConnectSingle(Object... params) {
        return single -> single.toObservable()
                .compose(cacheReplayLatestAutoConnect(params))
                .firstOrError();
    }

    @Override
    public <T> ObservableTransformer<T, T> cacheReplayAllAutoConnect(Object... params) {
        return cache(params, observable -> observable.replay().autoConnect());
    }

    @Override
    public <T> ObservableTransformer<T, T> cache(Object... params) {
        return cache(params, Observable::share);
    }

    @Override
    public int size() {
        return cachedObservables.size();
    }

    private <T> ObservableTransformer<T, T> cache(Object[] params, ObservableTransformer<T, T> transformer) {
        return observable -> {
            // The key is built on each compose, so null or empty params get a fresh UUID and never
            // share.
            final String cacheKey = createCacheKey(params);
            // doFinally sits before the sharing operator, so it fires for the shared upstream
            // subscription rather than once per downstream subscriber.
            return addObservableToCache(cacheKey, observable.doFinally(() -> removeObservableFromCache(cacheKey))
                    .compose(transformer));
        };
    }

    private <T> Observable<T> addObservableToCache(String cacheKey, Observable<T> newObservable) {
        Observable<T> observable = cachedObservables.putIfAbsent(cacheKey, newObservable);
        if (observable == null) {
            Log.d(getClass().getSimpleName(), "Cached observable for key '" + cacheKey + "'. Remaining observables: " + cachedObservables.size());
            observable = newObservable;
        } else {
            Log.d(getClass().getSimpleName(), "Using cached observable for key '" + cacheKey + "'");
        }
        return observable;
    }

    private void removeObservableFromCache(String cacheKey) {
        Observable removedObservable = cachedObservables.remove(cacheKey);
        if (removedObservable != null) {
            Log.d(getClass().getSimpleName(), "Removed cached observable after termination for key '" + cacheKey + "'. Remaining observables: " + cachedObservables.size());
        }
    }

    private String createCacheKey(Object[] params) {
        if (params != null && params.length > 0) {
            // For example, params ("user", 42) give "[user, 42]", and params with equal toString
            // output map to the same entry.
            return Arrays.toString(params);
        }
        return UUID.randomUUID().toString();
    }
}
