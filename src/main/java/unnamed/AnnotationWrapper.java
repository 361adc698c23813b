package unnamed;

/**
 * A Java annotation resolved in a context. An annotation taken over from a containing class is
 * freshly supported: where it would change a type, it only warns.
 */
public final class AnnotationWrapper {
    public final AnnotationData data;
    public final ResolverContext context;
    public final boolean freshlySupported;

    public AnnotationWrapper(AnnotationData data, ResolverContext context, boolean freshlySupported) {
        this.data = data;
        this.context = context;
        this.freshlySupported = freshlySupported;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
