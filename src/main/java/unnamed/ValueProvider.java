package unnamed;

/**
 * What an image request hands to its result handler: either a loaded image or
 * {@link NoOpProvider#INSTANCE} when no drawable came back, so the handler never receives null.
 * It declares no members; a handler tells the cases apart by their type.
 */
public interface ValueProvider {
}
