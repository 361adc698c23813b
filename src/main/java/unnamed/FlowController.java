package unnamed;

/** Outbound flow control of a transport: the send windows of the connection and its streams. */
public final class FlowController {
}
