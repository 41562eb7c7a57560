/*
 * Contract for use cases that map each request to one asynchronous response.
 */
package com.pelberio.shared.application.cleanState.useCase

import io.reactivex.Single

interface UseCase<RequestType, ResponseType> {
    fun execute(request: RequestType): Single<ResponseType>
}
