package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import java.util.Objects;

public class Preconditions {

    @NonNull
    public static <T> T requireNonNull(@Nullable T value, @NonNull String name) {
        return Objects.requireNonNull(value, name);
    }

    /**
     * Reads the task's result and fails through requireNonNull when it is null.
     */
    @NonNull
    public static <T> T getResultOrThrow(@NonNull Task<T> task) {
        T result = task.getResult();
        return Objects.requireNonNull(result, "task must have not null result");
    }

}
