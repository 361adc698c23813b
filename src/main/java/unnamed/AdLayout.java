package unnamed;

/** Where the ads of a period sit; {@link #NONE} is the layout of a period without ads. */
public final class AdLayout {
    public static final AdLayout NONE = new AdLayout();

    private AdLayout() {
    }
}
