package unnamed;

/**
 * Marks the region a session is configured for; each source of region data carries its own
 * fields.
 */
public interface RegionInfo {
}
