package unnamed;

/** What a transformer resolves its arguments against. */
public interface Resolution {
}
