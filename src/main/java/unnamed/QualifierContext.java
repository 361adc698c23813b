package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a type being enhanced sits: the declaration it belongs to, whether the position is
 * covariant (a return type), the resolution context, the place defaults apply to, and whether a
 * supertype is being enhanced.
 */
public final class QualifierContext {
    public final DescriptorRef typeContainer;
    public final boolean covariant;
    public final ResolverContext resolverContext;
    public final ApplicabilityType applicability;
    public final boolean enhanceFlag;

    public QualifierContext(DescriptorRef typeContainer, boolean covariant, ResolverContext resolverContext, ApplicabilityType applicability, boolean enhanceFlag) {
        this.typeContainer = typeContainer;
        this.covariant = covariant;
        this.resolverContext = resolverContext;
        this.applicability = applicability;
        this.enhanceFlag = enhanceFlag;
    }

    /**
     * The positions of a type depth first: the type itself, then each argument with its own
     * arguments. A star projection is a position with no type. Each position carries the defaults
     * in force there, which its own annotations may extend.
     */
    public ArrayList indexTypes(Object type) {
        ArrayList<IndexedType> positions = new ArrayList<>();
        addPositions((TypeRef) type, resolverContext.defaults, null, positions);
        return positions;
    }

    private void addPositions(TypeRef type, DefaultQualifierMap defaults, TypeParam parameter, List<IndexedType> positions) {
        DefaultQualifierMap own = defaults;
        for (Object annotation : type.getAnnotations()) {
            DefaultQualifier qualifier = resolverContext.components.qualifierResolver.defaultQualifierOf(annotation);
            if (qualifier != null) {
                own = own.plus(qualifier);
            }
        }
        positions.add(new IndexedType((TypeMarker) type, own, parameter));
        List arguments = type.getArguments();
        List parameters = type.getConstructor().getParameters();
        for (int i = 0; i < arguments.size(); i++) {
            TypeRef argument = (TypeRef) arguments.get(i);
            TypeParam argumentParameter = i < parameters.size() ? (TypeParam) parameters.get(i) : null;
            if (argument == null) {
                positions.add(new IndexedType(null, own, argumentParameter));
            } else {
                addPositions(argument, own, argumentParameter, positions);
            }
        }
    }

    /**
     * The nullability a Java type parameter's bounds give: null when it is not from Java or no
     * bound says anything; nullable when every bound that speaks is nullable, else not null. Bounds
     * that speak only through an earlier enhancement make it a warning.
     */
    public static NullabilityStatus boundsNullability(TypeParam typeParameter) {
        if (!typeParameter.isFromJava()) {
            return null;
        }
        List bounds = typeParameter.getUpperBounds();
        boolean anyDirect = false;
        for (Object bound : bounds) {
            if (nullabilityOf(bound) != null) {
                anyDirect = true;
                break;
            }
        }
        List<TypeRef> used = new ArrayList<>();
        if (anyDirect) {
            for (Object bound : bounds) {
                if (nullabilityOf(bound) != null) {
                    used.add((TypeRef) bound);
                }
            }
        } else {
            for (Object bound : bounds) {
                TypeRef enhanced = TypeUnwrapper.unwrap((TypeRef) bound);
                if (enhanced != null) {
                    used.add(enhanced);
                }
            }
            if (used.isEmpty()) {
                return null;
            }
        }
        boolean allNullable = true;
        for (TypeRef bound : used) {
            if (!bound.isMarkedNullable()) {
                allNullable = false;
                break;
            }
        }
        return new NullabilityStatus(allNullable ? NullabilityKind.NULLABLE : NullabilityKind.NOT_NULL, !anyDirect);
    }

    /**
     * The nullability a type states: nullable when even its lower bound is, not null when even its
     * upper bound is not, null for a flexible type.
     */
    public static NullabilityKind nullabilityOf(Object type) {
        TypeRef typeRef = (TypeRef) type;
        if (typeRef.lowerBound().isMarkedNullable()) {
            return NullabilityKind.NULLABLE;
        }
        if (!typeRef.upperBound().isMarkedNullable()) {
            return NullabilityKind.NOT_NULL;
        }
        return null;
    }
}
