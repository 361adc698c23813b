package unnamed;

/**
 * A name provider that holds the display name itself.
 */
public final class NameComponent implements NameProvider {
    public final String name;

    public NameComponent(String name) {
        this.name = name;
    }
}
