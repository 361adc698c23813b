package unnamed;

/** Key parameters: everything about a key but its material. */
public interface KeyParametersBase {
}
