/*
 * Contract for mapping one request to a single asynchronous RxJava response.
 */
package com.pelberio.shared.application.base

import io.reactivex.Single

interface UseCase<in RequestType, out ResponseType> {
    fun execute(request: RequestType): Single<@UnsafeVariance ResponseType>
}
