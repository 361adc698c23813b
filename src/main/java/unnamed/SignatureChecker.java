package unnamed;

/** A check of member signatures; ModuleDispatchFunction takes one only to select its declaration check. */
public interface SignatureChecker {
}
