package at.solvonex.mobile.csslib.rx;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpful methods to organize rx observables and data binding observables into
 * simple rx observables. Please note that data binding fields/properties
 * cannot emit null values. Instead they emit the last "not null" value, although
 * they were set to null. Use fromOptional() or fromOptionalReplayLatest() if you need to
 * observe bindig objects which may contain null values.
 */
public class RxDataBinding {

    /**
     * Observe a data binding observable object and emit changes from it
     * to make it available inside the RxJava context. Please note that data binding observables,
     * fields and properties cannot emit null values. Therefore this method will skip all values
     * in it's reaction chain which are null and just keep the last non null value.
     */
    public static <T> Observable<Optional<T>> fromOptional(final ObservableField<T> observable) {

        return createRxObservableFromDataBindingObservable(observable, observableField ->
                Optional.from(observableField.get()));
    }

    /**
     * Emits the last known object or null value (the latest current value of the data binding field).
     * After that it observes a data binding observable object and emits changes from it
     * to make it available inside the RxJava context. Please note that data binding observables,
     * fields and properties cannot emit null values. Therefore this method will skip all values
     * in it's reaction chain which are null and just keep the last non null value.
     */
    public static <T> Observable<Optional<T>> fromOptionalReplayLatest(final ObservableField<T> observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, observableField ->
                Optional.from(observableField.get()));
    }

    /**
     * Observe a data binding observable object and emit changes from it
     * to make it available inside the RxJava context. Please note that data binding observables,
     * fields and properties cannot emit null values. Therefore this method will skip all values
     * in it's reaction chain which are null and just keep the last non null value.
     */
    public static <T> Observable<T> from(final ObservableField<T> observable) {

        return createRxObservableFromDataBindingObservable(observable, field -> field.get());
    }

    /**
     * Emits the last known non null value (the latest current value of the data binding field).
     * After that it observes a data binding observable object and emits
     * changes from it to make it available inside the RxJava context. Please note that data binding
     * observables, fields and properties cannot emit null values. Therefore this method will skip all
     * values in it's reaction chain which are null and just keep the last non null value.
     */
    public static <T> Observable<T> fromReplayLatest(final ObservableField<T> observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, field -> field.get());
    }

    public static Observable<Integer> from(final ObservableInt observable) {

        return createRxObservableFromDataBindingObservable(observable, field -> field.get());
    }

    public static Observable<Integer> fromReplayLatest(final ObservableInt observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, field -> field.get());
    }

    public static Observable<Boolean> from(final ObservableBoolean observable) {

        return createRxObservableFromDataBindingObservable(observable, field -> field.get());
    }

    public static Observable<Boolean> fromReplayLatest(final ObservableBoolean observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, field -> field.get());
    }

    public static Observable<Float> from(final ObservableFloat observable) {

        return createRxObservableFromDataBindingObservable(observable, field -> field.get());
    }

    public static Observable<Float> fromReplayLatest(final ObservableFloat observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, field -> field.get());
    }

    public static Observable<Double> from(final ObservableDouble observable) {

        return createRxObservableFromDataBindingObservable(observable, field -> field.get());
    }

    public static Observable<Double> fromReplayLatest(final ObservableDouble observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, field -> field.get());
    }

    public static Observable<Byte> from(final ObservableByte observable) {

        return createRxObservableFromDataBindingObservable(observable, field -> field.get());
    }

    public static Observable<Byte> fromReplayLatest(final ObservableByte observable) {

        return createRxObservableFromDataBindingObservableReplayLatest(observable, field -> field.get());
    }

    public static <T> Observable<List<T>> from(final ObservableArrayList<T> observable) {

        return Observable.create(subscriber -> {

            final ObservableList.OnListChangedCallback<ObservableArrayList<T>> observer = new ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {

                @Override
                public void onChanged(ObservableArrayList sender) {

                    if (!subscriber.isDisposed())
                        subscriber.onNext(new ArrayList(sender));
                }

                @Override
                public void onItemRangeChanged(ObservableArrayList sender, int positionStart, int itemCount) {

                    if (!subscriber.isDisposed())
                        subscriber.onNext(new ArrayList(sender));
                }

                @Override
                public void onItemRangeInserted(ObservableArrayList sender, int positionStart, int itemCount) {

                    if (!subscriber.isDisposed())
                        subscriber.onNext(new ArrayList(sender));
                }

                @Override
                public void onItemRangeMoved(ObservableArrayList sender, int fromPosition, int toPosition, int itemCount) {

                    if (!subscriber.isDisposed())
                        subscriber.onNext(new ArrayList(sender));
                }

                @Override
                public void onItemRangeRemoved(ObservableArrayList sender, int positionStart, int itemCount) {

                    if (!subscriber.isDisposed())
                        subscriber.onNext(new ArrayList(sender));
                }
            };

            observable.addOnListChangedCallback(observer);

            subscriber.setDisposable(Disposables.fromAction(() ->
                    observable.removeOnListChangedCallback(observer)));
        });
    }

    private static <RxObservableValueType, DataBindingObservableType extends androidx.databinding.Observable> io.reactivex.Observable<RxObservableValueType> createRxObservableFromDataBindingObservable(
            final DataBindingObservableType observable, final Function<DataBindingObservableType, RxObservableValueType> valueExtractor) {

        return io.reactivex.Observable.create(subscriber -> addOnPropertyChangedCallback(observable, valueExtractor, subscriber));
    }

    private static <RxObservableValueType, DataBindingObservableType extends androidx.databinding.Observable> io.reactivex.Observable<RxObservableValueType> createRxObservableFromDataBindingObservableReplayLatest(
            final DataBindingObservableType observable, final Function<DataBindingObservableType, RxObservableValueType> valueExtractor) {

        return io.reactivex.Observable.create(subscriber -> {

            RxObservableValueType value = valueExtractor.apply(observable);
            if (value != null)
                subscriber.onNext(value);

            addOnPropertyChangedCallback(observable, valueExtractor, subscriber);
        });
    }

    private static <RxObservableValueType, DataBindingObservableType extends androidx.databinding.Observable> void addOnPropertyChangedCallback(
            final DataBindingObservableType observable, final Function<DataBindingObservableType, RxObservableValueType> valueExtractor, final ObservableEmitter<? super RxObservableValueType> subscriber) {

        androidx.databinding.Observable.OnPropertyChangedCallback onPropertyChangedCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int i) {

                if (!subscriber.isDisposed()) {

                    try {

                        RxObservableValueType value = valueExtractor.apply((DataBindingObservableType) sender);
                        if (value != null)
                            subscriber.onNext(value);
                        else
                            Log.w(this, "Data binding observable emitted a null value which is not supported in RxJava -> Ignoring value. " +
                                    "Caused by data binding observable: " + observable);
                    } catch (Exception e) {

                        subscriber.onError(e);
                    }
                }
            }
        };

        observable.addOnPropertyChangedCallback(onPropertyChangedCallback);

        subscriber.setDisposable(Disposables.fromAction(() ->
                observable.removeOnPropertyChangedCallback(onPropertyChangedCallback)));
    }
}
