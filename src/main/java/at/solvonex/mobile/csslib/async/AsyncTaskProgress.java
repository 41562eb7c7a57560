package at.solvonex.mobile.csslib.async;

/**
 * A progress update of an async task.
 *
 * @param <T> Type of the task's result data, which a progress update may carry.
 */
public class AsyncTaskProgress<T> {

    private final int progress;
    private final int maxProgress;
    private T progressData;

    public AsyncTaskProgress(int progress, int maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    /**
     * @return the data this update carries, null if it only tells how far the task is.
     */
    public T getProgressData() {
        return progressData;
    }

    @Override
    public String toString() {
        return "AsyncTaskProgress(" + progress + "/" + maxProgress + ")";
    }
}
