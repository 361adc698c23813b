package unnamed;

/** The key of the custom option that resolved addresses are asked for (findValueForKey). */
public final class CustomOptionKeys {
    public static final CustomOptionKeys key = new CustomOptionKeys("resolution-option");

    public final String name;

    public CustomOptionKeys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
