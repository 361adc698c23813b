package unnamed;

/** Gives the existing value of a child, by key. */
public interface ChildValueSource {
    ValueState extract(OperatorContext key);
}
