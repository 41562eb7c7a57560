/*
 * Exposes the update lifecycle as an observable State stream, plus two intent action strings for
 * preparing and installing updates.
 */
package com.pelberio.shared.business.update;

import io.reactivex.Observable;

public interface UpdateService {
    String ACTION_PREPARE_UPDATE = "ACTION_PREPARE_UPDATE";
    String ACTION_INSTALL_UPDATE = "ACTION_INSTALL_UPDATE";

    enum State {
        IDLE,
        PREPARING,
        READY_TO_INSTALL_INITIAL,
        READY_TO_INSTALL,
        INSTALLING;
    }

    Observable<State> getStateStream();
}
