/*
 * prepareUpdate emits a Boolean paired with a ProductPlatform; performUpdate takes a
 * ProductPlatform and completes without a value.
 */
package com.pelberio.shared.business.update;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UpdateManager {

    Single<Pair<Boolean, ProductPlatform>> prepareUpdate();

    Completable performUpdate(ProductPlatform productPlatformDescriptor);
}
