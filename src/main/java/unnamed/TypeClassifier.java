package unnamed;

/** What a {@link ReflectedType} is built from: a class, or a type parameter. */
public interface TypeClassifier {
}
