package unnamed;

import java.util.Collection;

/** Makes descriptors of classes that have no class file of their own, such as the numbered function interfaces. */
public interface ClassDescriptorFactory {
    /** The descriptor of the class that classReference names, or null when this factory makes none for it. */
    Object resolveFunction(ClassReference classReference);

    /** Every class this factory can make in the package classId, when it can list them. */
    Collection getSupertypes(ClassId classId);

    /** Whether this factory makes a class called name in the package classId. */
    boolean isFunctionType(ClassId classId, m17 name);
}
