/*
 * Holds one editable key/value row for data binding. The key and its display label are fixed. The
 * value, its validation error and the error visibility are bindable fields, and clicks are
 * published as a stream.
 */
package com.pelberio.shared.ui.base.keyvalueeditablelist;

import androidx.databinding.ObservableBoolean;

import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.databinding.RxDataBinding;
import com.pelberio.shared.helper.rx.RxEmptyObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class KeyValueEditableViewItem {
    private final String key;
    private final String keyDisplayText;

    public final ObservableString valueValidationError = new ObservableString();
    public final ObservableBoolean isErrorVisible = new ObservableBoolean();
    public final ObservableString editableValue = new ObservableString();
    /**
     * A PublishSubject passes each click only to subscribers present at that moment, so clicks
     * sent before anyone subscribes to getClicksStream are lost.
     */
    private final PublishSubject<Object> clicks = PublishSubject.create();

    /**
     * isErrorVisible is not set here, so it starts false even when a validation error text is
     * passed in.
     */
    public KeyValueEditableViewItem(String key, String displayText, String value, String valueValidationError) {
        this.key = key;
        this.keyDisplayText = displayText;
        this.valueValidationError.set(valueValidationError);
        this.editableValue.set(value);
    }

    public String getKey() {
        return key;
    }

    public String getKeyDisplayText() {
        return keyDisplayText;
    }

    public Observable<String> getEditableValueStream() {
        return RxDataBinding.fromObservableFieldReplayLatest(editableValue);
    }

    public void onClick() {
        clicks.onNext(RxEmptyObject.OBJECT);
    }

    public Observable<Object> getClicksStream() {
        return clicks;
    }
}
