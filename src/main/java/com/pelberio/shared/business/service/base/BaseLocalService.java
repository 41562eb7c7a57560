/*
 * Android service base whose onBind hands every client the same binder, a LocalServiceBinder built
 * once around this service instance.
 */
package com.pelberio.shared.business.service.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseLocalService extends Service {

    protected final IBinder binder = new LocalServiceBinder<>(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
