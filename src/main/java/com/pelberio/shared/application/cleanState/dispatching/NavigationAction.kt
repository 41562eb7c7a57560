/*
 * Marker interface for navigation actions, which must be java.io.Serializable.
 */
package com.pelberio.shared.application.cleanState.dispatching

import java.io.Serializable

interface NavigationAction: Serializable
