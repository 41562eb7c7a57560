package com.pelberio.shared.helper;

import io.reactivex.Single;

/**
 * General information about the app
 */
public interface AppInfoProvider {
    /**
     * @return current version name of the app
     */
    Single<String> getAppVersion();
}
