/*
 * Supplies one Boolean that MainViewModel reads on each resume to pick the welcome or
 * configuration screen.
 */
package com.pelberio.shared.ui.main;

import io.reactivex.Single;

/**
 * Provide IsConfigured stream.
 */
public interface ConfigurationStateProvider {

    Single<Boolean> isConfigured();
}
