package unnamed;

/** An animation spec that can be turned into the form that works on animation vectors. */
public interface SpecProvider {
    VectorizedSpec vectorize();
}
