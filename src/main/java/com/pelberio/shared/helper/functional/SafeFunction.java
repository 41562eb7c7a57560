package com.pelberio.shared.helper.functional;

public interface SafeFunction<T, R> {
    R apply(T t);
}
