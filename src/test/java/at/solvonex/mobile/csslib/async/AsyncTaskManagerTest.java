/*
 * Checks that AsyncTaskManager runs doInBackground off the main thread and delivers each result,
 * whether data or error, to the listener registered under the task's key, on the main thread. The
 * listeners only record what they receive. The test then sleeps and drains the main looper until
 * two results have arrived, and checks them.
 */
package at.solvonex.mobile.csslib.async;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncTaskManagerTest {

    private final AsyncTaskManager manager = new AsyncTaskManager();
    private final Map<String, AsyncTaskResult<String>> results = new HashMap<>();
    /**
     * volatile because the background thread writes this field and the test thread reads it
     * afterwards.
     */
    private volatile Thread backgroundThread;

    private ManagedAsyncTask<Void, String> task(AsyncTaskResult<String> result) {
        return new ManagedAsyncTask<Void, String>() {
            @Override
            protected AsyncTaskResult<String> doInBackground(Void... params) {
                backgroundThread = Thread.currentThread();
                return result;
            }
        };
    }

    private void listen(String key) {
        manager.registerListener(key, new SimpleAsyncTaskListener<String>() {
            @Override
            public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<String> asyncTaskResult) {
                // Fails if a result is delivered on any thread other than the main looper's
                // thread.
                assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
                results.put(key, asyncTaskResult);
            }
        });
    }

    @Test
    public void resultAndErrorReachTheListenerOfTheTasksKeyOnTheMainThread() throws InterruptedException {
        listen("load");
        listen("fail");
        // No task is started for "other", so the final size check of 2 also shows that this
        // listener received nothing.
        listen("other");

        manager.startAsyncTask(new AsyncTaskKey("load"), false, task(new AsyncTaskResult<>("data")));
        manager.startAsyncTask(new AsyncTaskKey("fail"), false, task(new AsyncTaskResult<>(new AsyncTaskError(-4, "offline"))));
        // Waits at most about 5 s (500 × 10 ms). Under Robolectric the main looper does not run
        // posted work by itself, so idle() runs the queued deliveries after each sleep.
        for (int i = 0; i < 500 && results.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("data", results.get("load").getData());
        // The error code -4 passed into the task comes back unchanged, and an error result carries
        // no data.
        assertEquals(-4, results.get("fail").getError().getErrorCode());
        assertNull(results.get("fail").getData());
        assertEquals(2, results.size());
        assertNotSame(Looper.getMainLooper().getThread(), backgroundThread);
    }
}
