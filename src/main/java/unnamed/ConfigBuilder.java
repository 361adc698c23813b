package unnamed;

import kotlin.collections.ArrayDeque;

/** Collects entries that wait to be applied, oldest first. */
public class ConfigBuilder {
    public final ArrayDeque<Object> pendingEntries = new ArrayDeque<>();
}
