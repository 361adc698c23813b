/*
 * Two shared instances act as functions from a CallableRef to a TypeRef: RECEIVER_TYPE returns the
 * receiver parameter's type and RETURN_TYPE returns the return type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes one type from a callable: its receiver type or its return type. */
public final class TypeExtractors implements Function1 {
    public static final TypeExtractors RECEIVER_TYPE = new TypeExtractors(true);
    public static final TypeExtractors RETURN_TYPE = new TypeExtractors(false);

    private final boolean receiver;

    private TypeExtractors(boolean receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object callable) {
        CallableRef member = (CallableRef) callable;
        if (!receiver) {
            TypeRef returnType = member.getReturnType();
            // getClass() throws NullPointerException when there is no return type, so null is
            // never returned.
            returnType.getClass();
            return returnType;
        }
        ReceiverRef receiverParameter = member.getReceiverParameter();
        // A callable with no receiver parameter throws NullPointerException here.
        receiverParameter.getClass();
        return receiverParameter.getType();
    }
}
