package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

/**
 * Work that starts itself and answers with a future. getPriority orders waiting work: the higher
 * number runs first.
 */
public interface ListenableWork extends AsyncCallable {
    int getPriority();
}
