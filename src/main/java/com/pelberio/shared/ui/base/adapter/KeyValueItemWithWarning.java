/*
 * Row model with a key, a value and a warning-icon flag, plus a click stream: onClick pushes an
 * event into a subject, and getClicksStream passes events on only if the item was built as
 * clickable.
 */
package com.pelberio.shared.ui.base.adapter;

import com.pelberio.shared.helper.rx.RxEmptyObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class KeyValueItemWithWarning {

    /**
     * A PublishSubject delivers only clicks made after a subscriber attaches; earlier clicks are
     * lost.
     */
    private final PublishSubject<Object> clicks = PublishSubject.create();
    private final String key;
    private final String value;
    private final boolean shouldShowWarningIcon;
    private final boolean clickable;

    public KeyValueItemWithWarning(String key, String value, boolean shouldShowWarningIcon, boolean clickable) {
        this.key = key;
        this.value = value;
        this.shouldShowWarningIcon = shouldShowWarningIcon;
        this.clickable = clickable;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isShouldShowWarningIcon() {
        return shouldShowWarningIcon;
    }

    public Observable<Object> getClicksStream() {
        // Each call returns a new filtered view of the same subject, so every subscriber sees
        // every click.
        return clicks.filter(object -> clickable);
    }

    public void onClick() {
        clicks.onNext(RxEmptyObject.OBJECT);
    }

    @Override
    public String toString() {
        return "KeyValueItemWithWarning{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", shouldShowWarningIcon=" + shouldShowWarningIcon +
                ", clickable=" + clickable +
                '}';
    }
}
