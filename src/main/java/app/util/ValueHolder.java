/*
 * Mutable single-value container. get returns null until set is given a value, and again after
 * clear.
 */
package app.util;

import androidx.annotation.Nullable;

public class ValueHolder<T> {

    @Nullable
    private T value;

    public void clear() {
        this.value = null;
    }

    @Nullable
    public T get() {
        return value;
    }

    public void set(@Nullable T value) {
        this.value = value;
    }
}
