/*
 * Keeps four collaborators fixed at construction as final public fields, so every reader of one
 * instance sees the same objects.
 */
package unnamed;

/** What resolving Java declarations needs: type comparison, annotation settings and levels. */
public final class ResolverComponents {
    public final TypeComparer typeChecker;
    public final QualifierSettings settings;
    public final QualifierResolver qualifierResolver;
    public final FeatureLevels featureLevels;

    /**
     * Stores each argument as given, without null checks or copies.
     */
    public ResolverComponents(TypeComparer typeChecker, QualifierSettings settings, QualifierResolver qualifierResolver, FeatureLevels featureLevels) {
        this.typeChecker = typeChecker;
        this.settings = settings;
        this.qualifierResolver = qualifierResolver;
        this.featureLevels = featureLevels;
    }
}
