package unnamed;

public interface Defaults {
    public static final Serializer DEFAULT = new Serializer();
}
