package unnamed;

/**
 * The common type of configurations that can be chained one onto another.
 */
public interface ConfigBase {
}
