/*
 * Supplies the app's version name as an RxJava Single, reading it through PackageHelper with the
 * Context given at construction.
 */
package com.pelberio.shared.helper;

import android.content.Context;

import at.solvonex.mobile.csslib.helper.PackageHelper;

import io.reactivex.Single;

public class AppInfoProviderImpl implements AppInfoProvider {

    private final Context context;

    public AppInfoProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public Single<String> getAppVersion() {
        // fromCallable defers the lookup until subscription, and an exception from it reaches
        // subscribers as an error.
        return Single.fromCallable(() -> PackageHelper.getVersionName(context));
    }
}
