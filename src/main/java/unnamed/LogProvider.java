package unnamed;

/** Makes the logger of one component, named by its tag. */
public interface LogProvider {
    Object create(String tag);
}
