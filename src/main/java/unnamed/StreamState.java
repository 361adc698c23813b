/*
 * Two states a stream can take: idle or streaming.
 */
package unnamed;

public enum StreamState {
    IDLE,
    STREAMING
}
