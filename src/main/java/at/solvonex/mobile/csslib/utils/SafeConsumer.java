package at.solvonex.mobile.csslib.utils;

/**
 * A consumer that throws no checked exceptions.
 */
public interface SafeConsumer<T> {
    /**
     * Declares no checked exception; only unchecked exceptions can escape to the caller.
     */
    void accept(T t);
}
