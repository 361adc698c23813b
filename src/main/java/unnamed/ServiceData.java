package unnamed;

/** Service data a ServiceModule provides; a WrappedTask carries it unchanged. */
public interface ServiceData {
}
