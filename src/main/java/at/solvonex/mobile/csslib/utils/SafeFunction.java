package at.solvonex.mobile.csslib.utils;

/**
 * A function that throws no checked exceptions.
 */
public interface SafeFunction<T, R> {
    /**
     * Maps one input to one result and declares no checked exceptions.
     */
    R apply(T t);
}
