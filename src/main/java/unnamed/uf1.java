package unnamed;

/** A running server call: c asks the server for count more messages. */
public interface uf1 {
    void c(int count);
}
