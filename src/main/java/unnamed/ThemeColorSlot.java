package unnamed;

/** The built-in packages a module provides, in the order {@link ThemeContext#palette} numbers them. */
public enum ThemeColorSlot {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
