package unnamed;

/** Marks named sections of work for a trace. */
public interface SectionTracer {
    void beginSection(String name);

    void endSection();
}
