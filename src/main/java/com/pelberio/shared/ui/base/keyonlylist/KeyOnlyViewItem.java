/*
 * Backs one key-only list row: a fixed key and display text, observable flags for checkmark and
 * arrow visibility, and a stream of click events.
 */
package com.pelberio.shared.ui.base.keyonlylist;

import androidx.databinding.ObservableBoolean;

import com.pelberio.shared.helper.rx.RxEmptyObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class KeyOnlyViewItem {

    /**
     * As a PublishSubject, it shows subscribers only the clicks emitted after they subscribe;
     * earlier clicks are not replayed.
     */
    private final PublishSubject<Object> clicks = PublishSubject.create();

    public final ObservableBoolean isCheckmarkChecked = new ObservableBoolean();
    public final ObservableBoolean isCheckmarkShown = new ObservableBoolean();
    public final ObservableBoolean isArrowShown = new ObservableBoolean();

    private final String key;
    private final String displayText;

    public KeyOnlyViewItem(String key, String displayText, boolean showCheckmark, boolean showArrow) {
        this.key = key;
        this.displayText = displayText;

        isCheckmarkShown.set(showCheckmark);
        isArrowShown.set(showArrow);
    }

    public String getKey() {
        return key;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void onClick() {
        // Emits a shared placeholder object that carries no data about the click itself.
        clicks.onNext(RxEmptyObject.OBJECT);
    }

    public Observable<Object> getClicksStream() {
        return clicks;
    }
}
