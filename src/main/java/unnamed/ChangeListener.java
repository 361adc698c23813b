package unnamed;

import androidx.compose.runtime.State;

/**
 * The latest change callback, held as Compose state: getValue() gives the callback currently
 * registered (a Function1 taking the changed value), or null when none is.
 */
public interface ChangeListener extends State<Object> {
}
