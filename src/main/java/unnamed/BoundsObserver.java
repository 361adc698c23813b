package unnamed;

/**
 * Marks a text input's watcher of its scroll position, the role React Native's ScrollWatcher
 * names; a class that is one declares it by implementing this.
 */
public interface BoundsObserver {
}
