package unnamed;

/** What is known of the window's size: the size mode that layouts pick their values by. */
public final class WindowSizeInfo {
    public final SizeMode mode;

    public WindowSizeInfo(SizeMode mode) {
        this.mode = mode;
    }
}
