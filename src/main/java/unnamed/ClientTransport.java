package unnamed;

/** A client's HTTP/2 connection: its streams share the transport's flow controller. */
public final class ClientTransport {
    public final FlowController flowController;

    public ClientTransport(FlowController flowController) {
        this.flowController = flowController;
    }
}
