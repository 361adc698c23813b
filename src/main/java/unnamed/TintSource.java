package unnamed;

/** Where a {@link TintApplier}'s tint comes from. */
public interface TintSource {
}
