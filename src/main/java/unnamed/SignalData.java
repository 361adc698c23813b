package unnamed;

/** Signal data a SignalModule was given; a WrappedTask carries it unchanged. */
public interface SignalData {
}
