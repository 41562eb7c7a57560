/*
 * Contract for a request-driven operation that yields no value, only completion or an error.
 */
package com.pelberio.drsconfigurator.application.cleanState.useCase

import io.reactivex.Completable

interface CommandUseCase<in RequestType> {

    fun execute(request: RequestType): Completable
}
