package unnamed;

import java.util.List;
import kotlin.Pair;

/** A member declared in Java, whose types the enhancement may replace. */
public interface CallableMember extends CallableRef {
    /**
     * A copy with the given receiver type (null for none), value parameter types in order and
     * return type, and the user data entry when one is given.
     */
    CallableRef withTypes(TypeRef receiverType, List valueParameterTypes, TypeRef returnType, Pair userData);
}
