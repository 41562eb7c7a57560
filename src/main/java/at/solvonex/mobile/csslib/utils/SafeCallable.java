package at.solvonex.mobile.csslib.utils;

/**
 * A callable that throws no checked exceptions.
 */
public interface SafeCallable<T> {
    /**
     * Unlike Callable.call, this declares no Exception, so callers need no try/catch.
     */
    T call();
}
