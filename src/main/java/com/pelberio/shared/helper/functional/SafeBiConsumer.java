/*
 * Callback accepting two values of independent types and returning nothing.
 */
package com.pelberio.shared.helper.functional;

public interface SafeBiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2);
}
