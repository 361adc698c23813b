package unnamed;

/** The parameters of a pinned lookup: the one host name that resolves to the pinned address. */
public final class ParameterList2 {
    public final String host;

    public ParameterList2(String host) {
        this.host = host;
    }
}
