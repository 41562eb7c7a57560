package com.pelberio.shared.domain.models.base

/**
 * Marker interface.
 */
interface ValueObject
