package unnamed;

/** Finds a module's built-in packages by their slot. */
public interface ThemePalette {
    /** The package in slot. */
    Object resolve(ThemeColorSlot slot);
}
