package unnamed;

/** The registry key formats are parsed with: the empty one (key formats use no extensions). */
public final class ProtoExtensions {
    public static final ProtoRegistry EMPTY = ProtoRegistry.SHARED;

    private ProtoExtensions() {
    }
}
