package unnamed;

/** A key type URL and the proto message name it names. */
public final class TypeUrl {
    public final String url;
    public final String messageName;

    public TypeUrl(String url, String messageName) {
        this.url = url;
        this.messageName = messageName;
    }
}
