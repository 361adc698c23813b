package unnamed;

/** One item an expression is evaluated on, such as a document of a query's input. */
public interface InputItem {
}
