package unnamed;

/** The contract that remote binder stubs such as BaseMode implement. */
public interface StubContract {
}
