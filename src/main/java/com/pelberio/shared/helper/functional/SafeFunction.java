/*
 * Maps one input to a result, extending the library's SafeFunction type.
 */
package com.pelberio.shared.helper.functional;

public interface SafeFunction<T, R> extends at.solvonex.mobile.csslib.utils.SafeFunction<T, R> {
    R apply(T t);
}
