/*
 * Fields are set directly, in any order, then build checks that type, name and both marshallers
 * are present; safe may stay false.
 */
package unnamed;

/** Collects the parts of a {@link GrpcMethod}. */
public final class MethodBuilder {
    public CallType type;
    public String name;
    public boolean safe;
    public JsonMarshaller request;
    public JsonMarshaller response;

    public GrpcMethod build() {
        if (type == null || name == null || request == null || response == null) {
            throw new IllegalStateException("type, name, request and response marshallers are required");
        }
        return new GrpcMethod(type, name, safe, request, response);
    }
}
