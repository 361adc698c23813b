package unnamed;

/** The declaration a function adapter was made from; two adapters of one declaration are equal. */
public interface CallableDelegate {
}
