package unnamed;

/** Reads keys; a KeyReaderFactory hands out new ones. */
public interface KeyReader {
}
