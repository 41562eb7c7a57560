/*
 * Checks that ObservableCache lets several subscribers under one key share a single subscription
 * to the source, and that the key's entry is dropped once the source completes.
 */
package at.solvonex.mobile.csslib.rx.cache;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class ObservableCacheTest {

    @Test
    public void subscribersOfTheSameKeyShareOneSubscriptionToTheSource() {
        ObservableCache cache = ObservableCaches.newCache();
        AtomicInteger sourceSubscriptions = new AtomicInteger();
        PublishSubject<String> source = PublishSubject.create();
        // Counts subscriptions reaching the source, so the test can see whether the cache
        // subscribed once or twice.
        Observable<String> counted = source.doOnSubscribe(d -> sourceSubscriptions.incrementAndGet());

        TestObserver<String> first = counted.compose(cache.<String>cache("scope", 1)).test();
        TestObserver<String> second = counted.compose(cache.<String>cache("scope", 1)).test();
        source.onNext("value");

        // Two subscribers but only one source subscription: the second compose with key "scope"
        // reused the shared stream.
        assertEquals(1, sourceSubscriptions.get());
        assertEquals(1, cache.size());
        first.assertValues("value");
        second.assertValues("value");

        source.onComplete();
        // After onComplete the cache holds nothing, so a later subscriber under "scope" would
        // start a new subscription.
        assertEquals(0, cache.size());
    }
}
