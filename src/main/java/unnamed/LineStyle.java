package unnamed;

/** How a text decoration line is stroked, as React Native's textDecorationStyle names it. */
public enum LineStyle {
    SOLID,
    DOUBLE,
    DOTTED,
    DASHED
}
