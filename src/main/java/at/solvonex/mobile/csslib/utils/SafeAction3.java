package at.solvonex.mobile.csslib.utils;

/**
 * An action with three parameters that throws no checked exceptions.
 */
public interface SafeAction3<T1, T2, T3> {
    /**
     * Three arguments and no result; only unchecked exceptions can escape.
     */
    void run(T1 t1, T2 t2, T3 t3);
}
