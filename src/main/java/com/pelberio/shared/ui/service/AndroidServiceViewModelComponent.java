/*
 * Carries start requests from the view model to the fragment component, and the bound service back
 * from the fragment component. Start requests go through a PublishSubject. The bound service goes
 * through a BehaviorSubject, so later subscribers still receive it.
 */
package com.pelberio.shared.ui.service;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.pelberio.shared.business.service.base.BaseLocalService;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class AndroidServiceViewModelComponent extends BaseViewModelComponent {

    /**
     * An instance field that the fragment component compares by equals, so any empty string counts
     * as "no action".
     */
    public final String EMPTY_ACTION = "";

    /**
     * Replays the most recently bound service to each new subscriber.
     */
    private final BehaviorSubject<BaseLocalService> serviceBoundStream;
    /**
     * Only delivers to subscribers present at emission time, so start requests made before the
     * fragment component subscribes are lost.
     */
    private final PublishSubject<String> startServiceStream;

    public AndroidServiceViewModelComponent() {
        serviceBoundStream = BehaviorSubject.create();
        startServiceStream = PublishSubject.create();
    }

    public void startService() {
        startServiceStream.onNext(EMPTY_ACTION);
    }

    public void startServiceWithAction(String action) {
        startServiceStream.onNext(action);
    }

    public void onServiceIsBound(BaseLocalService service) {
        serviceBoundStream.onNext(service);
    }

    public Observable<BaseLocalService> getServiceBoundStream() {
        return serviceBoundStream;
    }
    public Observable<String> getStartServiceStream() {
        return startServiceStream;
    }
}
