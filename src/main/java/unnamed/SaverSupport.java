package unnamed;

/** The composition local through which content finds the registry that saves its values. */
public final class SaverSupport {
    public static final ProvidableLocal provider = new ProvidableLocal(null);

    private SaverSupport() {
    }
}
