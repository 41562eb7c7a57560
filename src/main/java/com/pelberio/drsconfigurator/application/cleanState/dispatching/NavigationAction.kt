package com.pelberio.drsconfigurator.application.cleanState.dispatching

import java.io.Serializable

/**
 * Common marker interface for NavigationAction
 */
interface NavigationAction : Serializable
