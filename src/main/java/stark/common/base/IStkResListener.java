package stark.common.base;

import androidx.annotation.Nullable;

/**
 * Told the result of a request for resources: whether it succeeded, a message and the data.
 */
public interface IStkResListener<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
