/*
 * Fixes the JVM facade class name for this file's top-level declarations.
 */
@file:JvmName("TypeAliasesKt")

package com.pelberio.drsconfigurator.application.cleanState.state

typealias StateKey = String
