package unnamed;

import java.util.logging.Logger;

/** Hands out the logger of a class, named after the class. */
public final class Logs {
    private Logs() {
    }

    public static Logger forClass(Class<?> cls) {
        return Logger.getLogger(cls.getName());
    }
}
