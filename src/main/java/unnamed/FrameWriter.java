package unnamed;

/** Writes the HTTP/2 frames of a transport's streams to its connection. */
public interface FrameWriter {
}
