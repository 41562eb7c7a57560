/*
 * Supplies demo scopes in place of Bluetooth ones, building a new DemoRifleScope on each call from
 * the stored context and scheduler.
 */
package com.pelberio.drsconfigurator.business.demo;

import android.content.Context;

import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProvider;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

import io.reactivex.Scheduler;

public class DemoDeviceProvider implements RifleScopeProvider {

    private Context context;
    private Scheduler scheduler;

    public DemoDeviceProvider(Context context, Scheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    @Override
    public DigitalRifleScope getDigitalRifleScope(DeviceInfo deviceInfo) {
        // Unlike the Bluetooth provider, this passes DeviceInfo on without a null or address check
        // and always returns a scope.
        return new DemoRifleScope(deviceInfo, scheduler, context);
    }
}
