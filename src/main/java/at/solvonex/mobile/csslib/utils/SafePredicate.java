package at.solvonex.mobile.csslib.utils;

/**
 * A predicate that throws no checked exceptions.
 */
public interface SafePredicate<T> {
    /**
     * Returns a plain boolean; callers need no try/catch around test.
     */
    boolean test(T t);
}
