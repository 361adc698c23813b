package unnamed;

/** A float state that can also be written without boxing. */
public interface FloatValueHolder extends FloatValueSource {
    void setFloatValue(float value);
}
