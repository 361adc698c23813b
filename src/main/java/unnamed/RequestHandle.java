package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.function.Consumer;

/** A request under way: onResult hears its value, onError hears how it ended. */
public interface RequestHandle {
    void addCallbacks(Consumer onResult, FutureCallback onError);
}
