package unnamed;

/** Holds the container an ad renderer loads its views into; renderers only hand it on. */
public interface ContainerHolder {
}
