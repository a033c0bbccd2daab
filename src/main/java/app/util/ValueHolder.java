package app.util;

import c.b.o0;

/**
 * Holds an optional value; get returns null after clear or before any set.
 */
public class ValueHolder<T> {

    @o0
    private T value;

    public void clear() {
        this.value = null;
    }

    @o0
    public T get() {
        return value;
    }

    public void set(@o0 T value) {
        this.value = value;
    }
}
