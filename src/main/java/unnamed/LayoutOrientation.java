package unnamed;

/** The axis a pager lays its pages along and scrolls on. */
public enum LayoutOrientation {
    Vertical,
    Horizontal
}
