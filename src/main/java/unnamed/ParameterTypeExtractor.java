package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Takes the type of one value parameter (by the given parameter's index) from a callable, so a
 * member and the members it overrides give the types of the same parameter.
 */
public final class ParameterTypeExtractor implements Function1 {
    private final ParameterRef parameter;
    public final int variant;

    public ParameterTypeExtractor(ParameterRef parameter, int variant) {
        this.parameter = parameter;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object callable) {
        ParameterRef same = (ParameterRef) ((CallableRef) callable).getValueParameters().get(parameter.index);
        TypeRef type = same.getType();
        type.getClass();
        return type;
    }
}
