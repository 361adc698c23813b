package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Functions the qualifier computation hands on. Variant 0 (context, position): whether an
 * annotation only warns there. Variant 1 (predefined info, computed qualifiers): the qualifiers of
 * an index, the predefined ones first.
 */
public final class QualifierLambda implements Function1 {
    public final int variant;
    private final Object first;
    private final Object second;

    public QualifierLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object argument) {
        switch (variant) {
            case 0: {
                // An annotation taken over from a containing class is freshly supported: it only
                // warns, unless the settings report strictly or it sits on the position's own type.
                QualifierContext context = (QualifierContext) first;
                IndexedType position = (IndexedType) second;
                boolean fresh = argument instanceof AnnotationWrapper && ((AnnotationWrapper) argument).freshlySupported;
                boolean strict = context.resolverContext.components.settings.defaultLevel == WarningLevel.STRICT;
                boolean ownTypeAnnotation = false;
                if (position.type != null) {
                    for (Object annotation : ((TypeRef) position.type).getAnnotations()) {
                        if (annotation == argument) {
                            ownTypeAnnotation = true;
                            break;
                        }
                    }
                }
                return fresh && !strict && !ownTypeAnnotation;
            }
            default: {
                int index = (Integer) argument;
                TypeEnhancementInfo predefined = (TypeEnhancementInfo) first;
                TypeQualifiers[] computed = (TypeQualifiers[]) second;
                TypeQualifiers given = predefined != null ? predefined.map.get(index) : null;
                if (given != null) {
                    return given;
                }
                return index >= 0 && index < computed.length ? computed[index] : TypeQualifiers.NONE;
            }
        }
    }
}
