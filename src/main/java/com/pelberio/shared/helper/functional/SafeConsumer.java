package com.pelberio.shared.helper.functional;

public interface SafeConsumer<T> {
    void accept(T t);
}
