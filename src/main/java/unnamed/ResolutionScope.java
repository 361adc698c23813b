package unnamed;

/** The declaration an annotation descriptor is resolved in, with the context its lazy values are made by. */
public class ResolutionScope {
    public final Object context;

    public ResolutionScope(Object context) {
        this.context = context;
    }
}
