/*
 * Callback producing a value of type T from no input.
 */
package com.pelberio.shared.helper.functional;

public interface SafeSupplier<T> {
    T get();
}
