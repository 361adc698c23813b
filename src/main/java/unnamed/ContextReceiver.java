package unnamed;

import android.content.Context;

/** Takes the context that ContextAwareCallback hands it. */
public interface ContextReceiver {
    void attachContext(Context context);
}
