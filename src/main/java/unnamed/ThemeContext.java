package unnamed;

/** The built-in classes of a module, found by name, and the packages they come from. */
public abstract class ThemeContext {
    /** The module's built-in packages. */
    public abstract ThemePalette palette();

    /** The built-in class named name. */
    public abstract ThemeColorToken lookup(String name);

    /** Fails for a value that must not be null; check numbers the place that found it. */
    public static void reportNull(int check) {
        throw new IllegalStateException("A value that must not be null is null (check " + check + ")");
    }
}
