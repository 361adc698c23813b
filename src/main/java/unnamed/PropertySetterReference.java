package unnamed;

import io.github.lukmccall.pika.PProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to an introspected property's setter: invoking it sets the value on the owner. */
public final class PropertySetterReference extends FunctionReferenceImpl implements Function2 {
    public final int id;

    public PropertySetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke(Object owner, Object value) {
        ((PProperty) getBoundReceiver()).set(owner, value);
        return Unit.INSTANCE;
    }
}
