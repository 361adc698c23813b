package unnamed;

/**
 * A named tag of one variant, compared by identity: two tags made with the same name are still
 * different tags. Created once and kept in a static field, such as
 * PackageViewDescriptorNames.factoryName.
 */
public final class TagVariant {
    /** Key variants, numbered as their output prefix types: TINK 1, LEGACY 2, NO_PREFIX (raw) 3, CRUNCHY 4. */
    public static final TagVariant TINK = new TagVariant("TINK", 1);
    public static final TagVariant LEGACY = new TagVariant("LEGACY", 2);
    public static final TagVariant NO_PREFIX = new TagVariant("NO_PREFIX", 3);
    public static final TagVariant CRUNCHY = new TagVariant("CRUNCHY", 4);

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
