package unnamed;

/** Supplies an instance each time get is called. */
public interface InstanceProvider {
    Object get();
}
