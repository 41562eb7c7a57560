package at.solvonex.mobile.csslib.utils;

/**
 * A value that is created by the given creator on first access and then kept.
 */
public class Lazy<T> {

    private SafeCallable<T> creator;
    private T value;

    private Lazy(SafeCallable<T> creator) {
        this.creator = creator;
    }

    public static <T> Lazy<T> create(SafeCallable<T> creator) {
        return new Lazy<>(creator);
    }

    public synchronized T get() {
        if (creator != null) {
            value = creator.call();
            creator = null;
        }
        return value;
    }
}
