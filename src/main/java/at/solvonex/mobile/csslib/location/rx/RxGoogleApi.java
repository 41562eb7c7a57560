/*
 * Bridges callback-based Play services types into RxJava. The pending-result and task factories
 * attach their listeners at subscription and drop results that arrive after disposal. The
 * data-buffer factories release the buffer when the stream ends.
 */
package at.solvonex.mobile.csslib.location.rx;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.tasks.Task;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class RxGoogleApi {

  /**
   * A non-success Status becomes a PendingResultError instead of a value, so onSuccess only sees
   * successful results.
   */
  public static <T extends Result> Single<T> fromPendingResult(PendingResult<T> pendingResult) {
    return Single.create(emitter -> pendingResult.setResultCallback(result -> {
      if (emitter.isDisposed()) {
        return;
      }

      Status status = result.getStatus();
      if (status.isSuccess()) {
        emitter.onSuccess(result);
      } else {
        emitter.onError(new PendingResultError(status));
      }
    }));
  }

  /**
   * A null task value maps to onComplete, giving an empty Maybe, since RxJava forbids null
   * emissions. Each subscription adds new listeners to the same task; the task itself is not
   * restarted.
   */
  public static <T> Maybe<T> fromTask(Task<T> task) {
    return Maybe.create(emitter ->
        task.addOnSuccessListener(val -> {
          if (!emitter.isDisposed()) {
            if (val == null) {
              emitter.onComplete();
            } else {
              emitter.onSuccess(val);
            }
          }
        }).addOnFailureListener(e -> {
          if (!emitter.isDisposed()) {
            emitter.onError(e);
          }
        }))
    ;
  }

  public static <SourceType, TargetType> Single<List<TargetType>> fromDataBuffer(DataBuffer<SourceType> dataBuffer,
                                                                                 Function<SourceType, TargetType> mapper) {
    return Observable.fromIterable(dataBuffer)
        .map(mapper)
        .toList()
        .doFinally(dataBuffer::release);
  }

  public static <T extends Freezable<T>> Single<List<T>> fromDataBuffer(DataBuffer<T> dataBuffer) {
    // freeze gives an immutable copy that stays usable after the buffer is released; an empty
    // buffer gives an empty list.
    return Observable.fromIterable(dataBuffer)
        .map(Freezable::freeze)
        .toList()
        .doFinally(dataBuffer::release);
  }

  public static <T extends Freezable<T>> Single<T> fromDataBufferSingle(DataBuffer<T> dataBuffer) {
    // Only the first element is frozen; an empty buffer fails with NoSuchElementException.
    return Observable.fromIterable(dataBuffer)
        .firstOrError()
        .map(Freezable::freeze)
        .doFinally(dataBuffer::release);
  }
}
