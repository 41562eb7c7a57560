/*
 * Contract for request-driven use cases that report only completion or failure.
 */
package com.pelberio.shared.application.cleanState.useCase

import io.reactivex.Completable

interface CommandUseCase<RequestType> {
    fun execute(request: RequestType): Completable
}
