package unnamed;

/**
 * Marks a text input's watcher of its content size, the role React Native's ContentSizeWatcher
 * names; a class that is one declares it by implementing this.
 */
public interface SizeObserver {
}
