package unnamed;

/**
 * A named tag of one variant, compared by identity: two tags made with the same name are still
 * different tags. Created once and kept in a static field, such as
 * PackageViewDescriptorNames.factoryName.
 */
public final class TagVariant {
    public final String name;
    public final int variant;

    public TagVariant(String name, int variant) {
        this.name = name;
        this.variant = variant;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
