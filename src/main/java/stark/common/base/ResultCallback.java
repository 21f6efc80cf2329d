package stark.common.base;

import androidx.annotation.Nullable;

/**
 * Told the result of a piece of work: whether it succeeded, a message and the result.
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T result);
}
