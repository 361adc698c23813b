package unnamed;

/** Base of the callback adapters. */
public abstract class CallbackBase {
}
