package unnamed;

/** A class declaration found by its name or id. */
public interface ThemeColorToken {
    /** The class's type with its own type parameters as arguments. */
    ColorValue getValue();
}
