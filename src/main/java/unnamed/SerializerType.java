package unnamed;

/** Gives the serializer of the classes it can serialize. */
public interface SerializerType {
    MediaSerializer getSerializer(Class cls);

    boolean isSerializable(Class cls);
}
