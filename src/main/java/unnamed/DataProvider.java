/*
 * Abstract base whose subclasses supply a SourceHandle from getSource; it holds no state.
 */
package unnamed;

public abstract class DataProvider {
    public abstract SourceHandle getSource();
}
