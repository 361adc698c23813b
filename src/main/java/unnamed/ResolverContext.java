package unnamed;

/** The components of a resolution and the default qualifiers in force where it stands. */
public final class ResolverContext {
    public final ResolverComponents components;
    public final DefaultQualifierMap defaults;

    public ResolverContext(ResolverComponents components, DefaultQualifierMap defaults) {
        components.getClass();
        this.components = components;
        this.defaults = defaults != null ? defaults : DefaultQualifierMap.EMPTY;
    }
}
