/*
 * Bridges androidx data binding observables to RxJava Observables. Each typed public factory picks
 * a getter and delegates to one of two private builders. The plain builder emits only on later
 * property changes; the ReplayLatest builder first emits the current value if it is not null. Both
 * register a callback per subscription and remove it on disposal, and they never emit null because
 * RxJava forbids it. fromObservableArrayList handles lists separately and emits the list itself on
 * each change.
 */
package com.pelberio.shared.helper.databinding;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import at.solvonex.mobile.csslib.log.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import java.util.List;

public class RxDataBinding
{
	/**
	 * Emits only values set after subscription; the current value is not sent.
	 */
	public static <T> Observable<T> fromObservableField(ObservableField<T> observableField)
	{
		return createRxObservableFromDataBindingObservable(observableField, ObservableField::get);
	}

	/**
	 * Emits the current non-null value at once, then each later change.
	 */
	public static <T> Observable<T> fromObservableFieldReplayLatest(ObservableField<T> observableField)
	{
		return createRxObservableFromDataBindingObservableReplayLatest(observableField, ObservableField::get);
	}

	/**
	 * Later int changes only, boxed to Integer.
	 */
	public static Observable<Integer> fromObservableInt(ObservableInt observableInt)
	{
		return createRxObservableFromDataBindingObservable(observableInt, ObservableInt::get);
	}

	/**
	 * Later boolean changes only.
	 */
	public static Observable<Boolean> fromObservableBoolean(ObservableBoolean observableBoolean)
	{
        return createRxObservableFromDataBindingObservable(observableBoolean, ObservableBoolean::get);
	}

    /**
     * Current boolean first, then each later change.
     */
    public static Observable<Boolean> fromObservableBooleanReplayLatest(ObservableBoolean observableBoolean)
    {
        return createRxObservableFromDataBindingObservableReplayLatest(observableBoolean, ObservableBoolean::get);
    }

    /**
     * Current int first, then each later change.
     */
    public static Observable<Integer> fromObservableIntReplayLatest(ObservableInt observableInt)
    {
        return createRxObservableFromDataBindingObservableReplayLatest(observableInt, ObservableInt::get);
    }

    /**
     * The same as {@link #createRxObservableFromDataBindingObservableReplayLatest} but without
     * replaying the latest value, just only put new values into the rx-stream.
     */
    private static <RxObservableValueType,
            DataBindingObservableType extends androidx.databinding.Observable>
    Observable<RxObservableValueType> createRxObservableFromDataBindingObservable(DataBindingObservableType dataBindingObservableField,
                                                                                  Function<DataBindingObservableType, RxObservableValueType> extractValueFunction)
    {
        // The lambda runs once for each subscriber, so every subscription registers its own
        // callback.
        return Observable.create(subscriber ->
                addOnPropertyChangedCallback(dataBindingObservableField, extractValueFunction, subscriber));
    }

    /**
    * Maps a data binding observable (like ObservableField&lt;T>) to a RxJava observable.
     * Whenever data binding observable emits a new value {@link RxObservableValueType} will
     * be extracted with the function extractValueFunction and emitted to the rx stream.
     * But it will also emit the current data binding observables value before linking
     * them, that is replaying the latest value so the rx stream
     * can be used immediately without waiting for the data binding observable to emit a value again.
     */
	private static <RxObservableValueType,
			DataBindingObservableType extends androidx.databinding.Observable> Observable<RxObservableValueType> createRxObservableFromDataBindingObservableReplayLatest(DataBindingObservableType observable, Function<DataBindingObservableType, RxObservableValueType> getFunction)
	{
		return Observable.create(subscriber ->
		{
			//Initial (replay) value
			RxObservableValueType currentValue = getFunction.apply(observable);
			// A null current value is skipped instead of passed to onNext, so the subscriber sees
			// nothing until the first change.
			if ( currentValue != null )
			{
				subscriber.onNext(currentValue);
			}

			//Subsequent values
            addOnPropertyChangedCallback(observable, getFunction, subscriber);
		});
	}

    /**
     * Builds one callback that reads the sender through extractValueFunction on every change and
     * forwards non-null results. Disposing the subscription runs the action that unregisters the
     * callback, so the data binding observable stops calling into the emitter.
     */
    private static <RxObservableValueType,
            DataBindingObservableType extends androidx.databinding.Observable> void addOnPropertyChangedCallback(DataBindingObservableType dataBindingObservable,
                                                                                                                final Function<DataBindingObservableType, RxObservableValueType> extractValueFunction,
                                                                                                                final ObservableEmitter<? super RxObservableValueType> subscriber) {
        androidx.databinding.Observable.OnPropertyChangedCallback onPropertyChangedCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId)
            {
            	// Change events arriving after disposal are ignored.
            	if ( subscriber.isDisposed() == false )
            	{
	                try
	                {
	                	// propertyId is not checked, so any property change triggers a read. The
	                	// sender is the observable the callback was registered on, which makes the
	                	// unchecked cast hold.
	                	RxObservableValueType value = extractValueFunction.apply((DataBindingObservableType) sender);
						if (value != null) {
							subscriber.onNext(value);
						} else {
							Log.w(this, "Data binding observable emitted a null value which is not supported in RxJava -> Ignoring value. Caused by data binding observable: " + dataBindingObservable);
						}
	                }
					catch (Exception e)
	                {
	                	// In RxJava 2, onError also disposes the emitter, which runs the removal
	                	// action set below.
	                	subscriber.onError(e);
	                }
            	}
            }
        };
        dataBindingObservable.addOnPropertyChangedCallback(onPropertyChangedCallback);

        // Remove the callback from the observable when the rx subscription gets disposed
        subscriber.setDisposable(
                Disposables.fromAction(() -> dataBindingObservable.removeOnPropertyChangedCallback(onPropertyChangedCallback)));
    }

    /**
     * Maps a data binding ObservableArrayList&lt;T> to a RxJava observable.
     * Whenever the list changes, the list will
     * be emitted to the rx stream.
     * The current list is not replayed on subscription.
     */
    public static <T> Observable<List<T>> fromObservableArrayList(final ObservableArrayList<T> observableArrayList) {
        // The list instance itself is emitted on every change, not a snapshot, so subscribers get
        // a live, mutable reference and the same object each time.
        return Observable.create(subscriber -> {
            // The raw-typed overrides cast sender and call the same-named typed methods below, and
            // they ignore positions and counts.
            ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
                @Override
                public void onChanged(ObservableList sender) {
                    // Overload resolution picks the typed method, whose parameter is more
                    // specific, so this is not a recursive call to itself.
                    this.onChanged((ObservableArrayList<T>) sender);
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                    this.onItemRangeChanged((ObservableArrayList<T>) sender, positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                    this.onItemRangeInserted((ObservableArrayList<T>) sender, positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                    this.onItemRangeMoved((ObservableArrayList<T>) sender, fromPosition, toPosition, itemCount);
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                    this.onItemRangeRemoved((ObservableArrayList<T>) sender, positionStart, itemCount);
                }

                public void onChanged(ObservableArrayList<T> sender) {
                    if (subscriber.isDisposed() == false) {
                        subscriber.onNext(sender);
                    }
                }

                public void onItemRangeChanged(ObservableArrayList<T> sender, int positionStart, int itemCount) {
                    if (subscriber.isDisposed() == false) {
                        subscriber.onNext(sender);
                    }
                }

                public void onItemRangeInserted(ObservableArrayList<T> sender, int positionStart, int itemCount) {
                    if (subscriber.isDisposed() == false) {
                        subscriber.onNext(sender);
                    }
                }

                public void onItemRangeMoved(ObservableArrayList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    if (subscriber.isDisposed() == false) {
                        subscriber.onNext(sender);
                    }
                }

                public void onItemRangeRemoved(ObservableArrayList<T> sender, int positionStart, int itemCount) {
                    if (subscriber.isDisposed() == false) {
                        subscriber.onNext(sender);
                    }
                }
            };

            // Registration happens per subscription, and the disposable set next removes exactly
            // this callback.
            observableArrayList.addOnListChangedCallback(callback);

            // Remove the callback from the observable when the rx subscription gets disposed
            subscriber.setDisposable(
                    Disposables.fromAction(() -> observableArrayList.removeOnListChangedCallback(callback)));
        });
    }
}
