/*
 * Holds the discovery list footer's button text and turns clicks into an RxJava stream. onClick
 * pushes a marker object that the subscribers of getClicksStream receive.
 */
package com.pelberio.shared.ui.discovery;

import com.pelberio.shared.helper.rx.RxEmptyObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DeviceDiscoveryFooterViewItem {

    /**
     * The subject keeps no history, so only clicks made after subscribing are delivered.
     */
    private final PublishSubject<Object> clicks = PublishSubject.create();
    private final String buttonText;

    public DeviceDiscoveryFooterViewItem(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void onClick() {
        clicks.onNext(RxEmptyObject.OBJECT);
    }

    public Observable<Object> getClicksStream() {
        return clicks;
    }
}
