package unnamed;

/**
 * A value that content reads from the composition around it: the innermost value provided for it,
 * or defaultValue when none is.
 */
public final class ProvidableLocal {
    public final Object defaultValue;

    public ProvidableLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ProvidedEntry provide(Object value) {
        return new ProvidedEntry(this, value);
    }

    public Object current(UiComposer composer) {
        return composer.providedValue(this);
    }
}
