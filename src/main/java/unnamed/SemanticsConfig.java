package unnamed;

/** What a node says about itself to accessibility and translation: its properties. */
public final class SemanticsConfig {
    public final PropertyMap properties;

    public SemanticsConfig(PropertyMap properties) {
        this.properties = properties;
    }
}
