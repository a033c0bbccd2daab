package app.util;

import c.b.m0;
import c.b.o0;

import d.b.b.l_2;
import d.b.m.g.a;

import java.util.Objects;

public class Preconditions {

    @m0
    public static <T> T requireNonNull(@o0 T value, @m0 String name) {
        return Objects.requireNonNull(value, name);
    }

    /**
     * Reads the task's result and fails through a.g when it is null.
     */
    @m0
    public static <T> T getResultOrThrow(@m0 l_2<T> task) {
        T result = task.F();
        return a.g(result, "task must have not null result");
    }

}
