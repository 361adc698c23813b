/*
 * Converts a reflected type into a TypeInfoResult by recursing through its type arguments. Only
 * class classifiers are accepted. A type with no arguments becomes a simple descriptor, and one
 * with arguments becomes a parameterized descriptor that lists the argument descriptors in order.
 * Each result is paired with a provider built from the original type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TypeInfoFactory {

  public static final TypeInfoResult createTypeInfo(final ReflectedType type) {
    TypeClassifier classifier = type.getClassifier();
    ReflectedClass kClassifier;
    if (classifier instanceof ReflectedClass) {
      kClassifier = (ReflectedClass) classifier;
    } else {
      kClassifier = null;
    }

    // If ArgumentErrors.raise returns instead of throwing, the caller receives null.
    if (kClassifier == null) {
      ArgumentErrors.raise(type, "Unsupported type: ");
      return null;
    }

    boolean nullable = type.isNullable();
    Iterable arguments = type.getArguments();
    ArrayList entries = new ArrayList(CollectionSizes.sizeOrDefault(arguments, 10));
    Iterator<TypeArgument> argumentIterator = ((Iterable<TypeArgument>) arguments).iterator();

    while (argumentIterator.hasNext()) {
      TypeArgument argument = argumentIterator.next();
      TypeInfoResult typeInfo;
      // A null variance is treated as a star argument, which needs no type of its own.
      if (argument.variance == null) {
        typeInfo = new TypeInfoResult(StarTypeDescriptor.INSTANCE, new IndexedProvider(8));
      } else {
        ReflectedType argumentType = argument.type;
        if (argumentType == null) {
          ArgumentErrors.raise(type, "Type argument is missing for ");
          return null;
        }
        // Recurses once per argument at every depth. A type with arguments String and List of Int
        // recurses into String, into the List, and from the List into Int.
        typeInfo = createTypeInfo(argumentType);
      }
      entries.add(typeInfo);
    }
    TypeShape kQualifiedType;
    if (entries.isEmpty()) {
      kQualifiedType =
          new SimpleTypeDescriptor(ReflectionUtils.toJavaClass(kClassifier), nullable, null);
    } else {
      Class javaClass = ReflectionUtils.toJavaClass(kClassifier);
      ArrayList argumentTypes = new ArrayList(CollectionSizes.sizeOrDefault(entries, 10));
      Iterator entryIterator = entries.iterator();

      while (entryIterator.hasNext()) {
        // Only the type descriptor of each argument result is kept; the argument's provider is not
        // carried into the parent.
        argumentTypes.add(((TypeInfoResult) entryIterator.next()).type);
      }

      kQualifiedType = new ParameterizedTypeDescriptor(javaClass, nullable, null, argumentTypes);
    }
    return new TypeInfoResult(kQualifiedType, new TypeProvider(type, 4));
  }
}
