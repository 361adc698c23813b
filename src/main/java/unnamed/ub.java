package unnamed;

import android.content.ContextWrapper;

/**
 * Gives the display density of an application context.
 */
public interface ub {
    /**
     * The density factor of the display metrics, 1.0 at 160 dpi.
     */
    float a(ContextWrapper application);
}
