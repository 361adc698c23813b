package unnamed;

/**
 * The common type of data sources.
 */
public interface BaseSource {
}
