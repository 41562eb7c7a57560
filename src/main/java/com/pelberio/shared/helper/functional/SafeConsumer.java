/*
 * Callback receiving one value and returning nothing, extending the library's SafeConsumer.
 */
package com.pelberio.shared.helper.functional;

public interface SafeConsumer<T> extends at.solvonex.mobile.csslib.utils.SafeConsumer<T> {
    void accept(T t);
}
