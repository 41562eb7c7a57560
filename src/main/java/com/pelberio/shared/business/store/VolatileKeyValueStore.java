/*
 * Contract for an untyped key-value store whose read and write methods take their value type from
 * each call site, with clear to empty it.
 */
package com.pelberio.shared.business.store;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VolatileKeyValueStore {
    <ValueType> void addOrUpdateValue(@NotNull String key, @Nullable ValueType value);

    <ValueType> ValueType getValue(@NotNull String key);

    <ValueType> ValueType getValueOrDefault(@NotNull String key, @Nullable ValueType defaultValue);

    void clear();
}
