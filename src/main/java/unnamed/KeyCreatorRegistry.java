/*
 * Process-wide registry mapping a parameters class to one KeyCreator, safe for concurrent
 * registration.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry INSTANCE = new KeyCreatorRegistry();
    public final ConcurrentHashMap creators = new ConcurrentHashMap();

    public final void registerKeyCreator(KeyCreator creator, Class parametersClass) {
        // putIfAbsent makes the check and the insert one atomic step, so two racing registrations
        // cannot both win.
        KeyCreator existing = (KeyCreator) this.creators.putIfAbsent(parametersClass, creator);
        // Registering an equal creator again is accepted silently; a different one is reported
        // through ErrorHelper.fail, and the first creator stays mapped.
        if (existing == null || existing.equals(creator)) {
            return;
        }
        ErrorHelper.fail("Different key creator for parameters class already inserted");
    }
}
