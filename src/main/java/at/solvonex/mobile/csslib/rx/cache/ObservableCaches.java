/*
 * Hands out one static shared cache, or a new independent cache on each newCache call.
 */
package at.solvonex.mobile.csslib.rx.cache;

public final class ObservableCaches {

    private static final ObservableCache SHARED = newCache();

    public static ObservableCache newCache() {
        return new ObservableCacheImpl();
    }

    public static ObservableCache shared() {
        return SHARED;
    }
}
