package unnamed;

/** Gives a new KeyReader. */
public interface KeyReaderFactory {
    KeyReader newReader();
}
