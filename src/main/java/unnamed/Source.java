package unnamed;

/** Something that can say where its value came from. */
public interface Source {
    SourceInfo getSource();
}
