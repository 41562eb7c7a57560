package at.solvonex.mobile.csslib.async;

/**
 * Identifies an async task and the listeners interested in it in the {@link AsyncTaskManager}.
 */
public class AsyncTaskKey {

    private final String key;

    public AsyncTaskKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AsyncTaskKey && key.equals(((AsyncTaskKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
