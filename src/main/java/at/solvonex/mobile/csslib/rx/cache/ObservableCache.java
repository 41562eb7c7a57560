package at.solvonex.mobile.csslib.rx.cache;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

public interface ObservableCache {

    int size();

    /**
     * Caches the given observable and replays all values to each new subscriber.
     * The source observable is connected on the first subscription and stays connected until it terminates.
     *
     * @param params optional parameters identifying the cache entry (compared by their string representation)
     * @return a transformer turning the given observable into a cached hot observable
     */
    <T> ObservableTransformer<T, T> cacheReplayAllAutoConnect(Object... params);

    /**
     * Caches the given observable and replays the last value to each new subscriber.
     * The subscription to the source observable will be disposed once all subscribers have unsubscribed.
     *
     * @param params optional parameters identifying the cache entry (compared by their string representation)
     * @return a transformer turning the given observable into a cached hot observable
     */
    <T> ObservableTransformer<T, T> cacheReplayLatest(Object... params);

    /**
     * Caches the given observable and replays the last value to each new subscriber.
     * <br/>
     * The source observable is connected on the first subscription and stays connected until it terminates.
     *
     * @param params optional parameters identifying the cache entry (compared by their string representation)
     * @return a transformer turning the given observable into a cached hot observable
     */
    <T> ObservableTransformer<T, T> cacheReplayLatestAutoConnect(Object... params);

    <T> SingleTransformer<T, T> cacheReplayLatestAutoConnectSingle(Object... params);

    <T> SingleTransformer<T, T> cacheReplayLatestSingle(Object... params);

    /**
     * Caches the given observable and shares it between all subscribers.
     * <br/>
     * The subscription to the source observable will be disposed once all subscribers have unsubscribed.
     * <br/>
     * New subscribers only receive values emitted after they subscribed; values emitted earlier are not replayed.
     *
     * @param params optional parameters identifying the cache entry (compared by their string representation)
     * @return a transformer turning the given observable into a cached hot observable
     */
    <T> ObservableTransformer<T, T> cache(Object... params);
}
