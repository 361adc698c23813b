package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.jvm.internal.CallableReference;

/**
 * A property read by reflection: the container it is declared in, its name, the JVM signature of
 * its getter, and the receiver it is bound to ({@link CallableReference#NO_RECEIVER} when unbound).
 */
public abstract class BaseProperty {
    public final DeclarationContainer owner;
    public final String name;
    public final String signature;
    public final Object boundReceiver;

    protected BaseProperty(DeclarationContainer owner, String name, String signature, Object boundReceiver) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.boundReceiver = boundReceiver;
    }

    /**
     * Reads the property for receivers (the instance first, then an extension receiver): through
     * its getter when the container declares one under the signature's name, else straight from
     * the field named after the property.
     */
    Object read(Object[] receivers) {
        Object[] all = receivers;
        if (boundReceiver != CallableReference.NO_RECEIVER) {
            all = new Object[receivers.length + 1];
            all[0] = boundReceiver;
            System.arraycopy(receivers, 0, all, 1, receivers.length);
        }
        try {
            Method getter = findGetter(all.length);
            if (getter != null) {
                getter.setAccessible(true);
                if (Modifier.isStatic(getter.getModifiers())) {
                    return getter.invoke(null, all);
                }
                Object[] arguments = new Object[all.length - 1];
                System.arraycopy(all, 1, arguments, 0, arguments.length);
                return getter.invoke(all[0], arguments);
            }
            Field field = owner.jClass.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(Modifier.isStatic(field.getModifiers()) ? null : all[0]);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Getter of " + this + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + this, e);
        }
    }

    /** The Java field holding the property's delegate, or null when it is not delegated. */
    Field delegateField() {
        try {
            return owner.jClass.getDeclaredField(name + "$delegate");
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private Method findGetter(int receiverCount) {
        int open = signature.indexOf('(');
        if (open < 0) {
            return null;
        }
        String jvmName = signature.substring(0, open);
        for (Method method : owner.jClass.getDeclaredMethods()) {
            if (!method.getName().equals(jvmName)) {
                continue;
            }
            int expected = Modifier.isStatic(method.getModifiers()) ? receiverCount : receiverCount - 1;
            if (method.getParameterCount() == expected) {
                return method;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "property " + name + " of " + owner;
    }
}
