package com.pelberio.shared.business.service.base;

import android.app.Service;
import android.os.Binder;

/**
 * Binder to communicate with local bound services
 *
 * @param <T> Type of service
 */
public class LocalServiceBinder<T extends Service> extends Binder {
    private final T service;

    public LocalServiceBinder(T service) {
        this.service = service;
    }

    public T getService() {
        return service;
    }
}
