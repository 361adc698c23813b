package unnamed;

/**
 * A key of the {@link LookupMaps} tables. Implementations define equality.
 */
public interface LookupKey {
}
