package unnamed;

/** Accepts one value handed to it. */
public interface gu1 {
    void accept(Object obj);
}
