package unnamed;

/** Receives each chunk of data as it arrives. */
public interface Notifier {
    void onData(DataChunk chunk);
}
