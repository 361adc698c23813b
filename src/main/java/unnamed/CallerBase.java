package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls a reflected member (a constructor, method or field accessor). The parameter types are the
 * instance class, when the call needs an instance, followed by the member's value parameter types.
 */
public abstract class CallerBase {
    public final Member member;
    public final Type returnType;
    public final Class instanceClass;
    public final List<Type> parameterTypes;

    public CallerBase(Member member, Type returnType, Class instanceClass, Type[] valueParameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.instanceClass = instanceClass;
        if (instanceClass != null) {
            ArrayList<Type> types = new ArrayList<>(valueParameterTypes.length + 1);
            types.add(instanceClass);
            types.addAll(Arrays.asList(valueParameterTypes));
            this.parameterTypes = types;
        } else {
            this.parameterTypes = Arrays.asList(valueParameterTypes);
        }
    }

    /** Calls the member with args, one for each of the parameter types. */
    public abstract Object call(Object[] args) throws Exception;

    /** Rejects an argument array whose length is not the number of parameter types. */
    public void checkArguments(Object[] args) {
        int arity = this.parameterTypes.size();
        if (arity != args.length) {
            throw new IllegalArgumentException("Callable expects " + arity + " arguments, but " + args.length + " were provided.");
        }
    }
}
