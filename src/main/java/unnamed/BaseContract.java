package unnamed;

/** The base contract that DualInterfaceBase implements. */
public interface BaseContract {
}
