package unnamed;

/** A state that holds a float, read without boxing. */
public interface FloatValueSource {
    float getFloatValue();
}
