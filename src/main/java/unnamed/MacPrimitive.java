package unnamed;

/** Marks a message authentication primitive built from a key's parameters (HmacTag). */
public interface MacPrimitive {
}
