package unnamed;

/** Visits the child trees of a path tree. */
public interface ChildVisitor {
    void visit(OperatorContext key, PathTree child);
}
