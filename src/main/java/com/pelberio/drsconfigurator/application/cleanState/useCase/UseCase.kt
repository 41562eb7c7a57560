/*
 * Contract for a request-driven operation that yields exactly one response or an error.
 */
package com.pelberio.drsconfigurator.application.cleanState.useCase

import io.reactivex.Single

interface UseCase<in RequestType, ResponseType> {

    fun execute(request: RequestType): Single<ResponseType>
}
