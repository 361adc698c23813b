package unnamed;

/** Base type of holders of flag constants, such as BaseFlags. */
public abstract class FlagHolder {
}
