package unnamed;

/** An entry of the nodes a screen currently shows: service is the semantics node it stands for. */
public final class NodeEntry {
    public final SemanticsInfo service;

    public NodeEntry(SemanticsInfo service) {
        this.service = service;
    }
}
