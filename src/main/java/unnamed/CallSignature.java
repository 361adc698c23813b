package unnamed;

/** The shape a copied function is given: its value parameters and return type. */
public interface CallSignature {
}
