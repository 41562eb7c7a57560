package at.solvonex.mobile.csslib.utils;

import io.reactivex.Maybe;

import java.util.NoSuchElementException;

/**
 * A container that holds a value or nothing.
 *
 * @param <T> Type of the value.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * @return an optional holding the given value, or an empty one if the value is null.
     */
    public static <T> Optional<T> from(T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    /**
     * @return an optional holding the given value if it is not null and matches the predicate, otherwise an empty one.
     */
    public static <T> Optional<T> from(T value, SafePredicate<T> predicate) {
        return value != null && predicate.test(value) ? new Optional<>(value) : empty();
    }

    /**
     * @return an optional holding the supplied value if the condition holds (and the value is not null), otherwise an empty one.
     */
    public static <T> Optional<T> from(SafeCallable<Boolean> condition, SafeCallable<T> valueSupplier) {
        return condition.call() ? from(valueSupplier.call()) : empty();
    }

    public boolean hasValue() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException if there is no value.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("Optional has no value");
        }
        return value;
    }

    public T getOrNull() {
        return value;
    }

    public T getOrDefault(T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public <R> Optional<R> map(SafeFunction<? super T, ? extends R> mapper) {
        return value != null ? from(mapper.apply(value)) : empty();
    }

    public <R> Optional<R> flatMap(SafeFunction<? super T, Optional<R>> mapper) {
        return value != null ? mapper.apply(value) : empty();
    }

    public Maybe<T> toMaybe() {
        return value != null ? Maybe.just(value) : Maybe.empty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Optional)) {
            return false;
        }
        Object otherValue = ((Optional<?>) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
