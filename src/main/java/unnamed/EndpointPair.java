package unnamed;

/** One of two linked local endpoints: the data endpoint, whose partner carries the control packets. */
public interface EndpointPair {
    int getLocalPort();
}
