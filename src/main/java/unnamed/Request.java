package unnamed;

import java.util.Map;

/** One request run on a session connection: a method name and its parameters. */
public final class Request {
    public final String method;
    public final Map<String, String> params;

    public Request(String method, Map<String, String> params) {
        this.method = method;
        this.params = params;
    }
}
