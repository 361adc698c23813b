package unnamed;

import java.util.function.Consumer;

/**
 * Actions dispatched to the members of a ListenerGroup.
 */
public final class ListenerActions {
    /** Closes a member that is AutoCloseable; a failure to close is rethrown unchecked. */
    public static final Consumer<Object> ON_CLOSE = ListenerActions::close;

    private ListenerActions() {
    }

    private static void close(Object member) {
        if (member instanceof AutoCloseable) {
            try {
                ((AutoCloseable) member).close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("Failed to close " + member, e);
            }
        }
    }
}
