/*
 * Marker interface extending protobuf's MessageLiteOrBuilder, with no members of its own.
 */
package unnamed;

public interface ProtoContract extends com.google.protobuf.MessageLiteOrBuilder {
}
