/*
 * Keeps values by string key in memory only, in a concurrent map, so calls from several threads
 * can mix safely and nothing outlives the instance.
 */
package com.pelberio.shared.business.store;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public class VolatileKeyValueStoreImpl implements VolatileKeyValueStore {
    private final ConcurrentHashMap<String, Object> keyValueMap = new ConcurrentHashMap<>();

    @Override
    public void addOrUpdateValue(@NotNull final String key, @Nullable final Object value) {
        // ConcurrentHashMap refuses null values, so null means removal; a key set to null reads
        // back the same as a key never set.
        if (value == null) {
            keyValueMap.remove(key);
        } else {
            keyValueMap.put(key, value);
        }
    }

    @Override
    public <ValueType> ValueType getValue(@NotNull final String key) {
        return (ValueType) keyValueMap.get(key);
    }

    @Override
    public <ValueType> ValueType getValueOrDefault(@NotNull final String key, @Nullable final ValueType defaultValue) {
        // The cast is unchecked; a wrong type fails where the caller assigns the result.
        final ValueType value = (ValueType) keyValueMap.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public void clear() {
        keyValueMap.clear();
    }
}
