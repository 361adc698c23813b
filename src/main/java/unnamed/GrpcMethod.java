package unnamed;

/** A remote method: its full name, call type and how requests and responses are marshalled. */
public final class GrpcMethod {
    public final CallType type;
    public final String name;
    public final boolean safe;
    public final JsonMarshaller request;
    public final JsonMarshaller response;

    GrpcMethod(CallType type, String name, boolean safe, JsonMarshaller request, JsonMarshaller response) {
        this.type = type;
        this.name = name;
        this.safe = safe;
        this.request = request;
        this.response = response;
    }

    public static MethodBuilder builder() {
        return new MethodBuilder();
    }

    /** "service/method", the path the call is sent to. */
    public static String fullName(String service, String method) {
        if (service == null || method == null) {
            throw new NullPointerException("service and method must both be named");
        }
        return service + "/" + method;
    }
}
