/*
 * Immutable holder that groups one primary, one secondary and one tertiary component in public
 * final fields set once by the constructor.
 */
package unnamed;

public final class ComponentBundle {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;
    public final TertiaryComponent tertiary;

    public ComponentBundle(PrimaryComponent primary, SecondaryComponent secondary, TertiaryComponent tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
