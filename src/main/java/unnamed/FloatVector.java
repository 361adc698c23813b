/*
 * Stores one float for animation code that works on vectors of any size; size is always 1, and get
 * and set accept only index 0.
 */
package unnamed;

/** A vector of one float. */
public final class FloatVector extends AnimVector {
    public float value;

    public FloatVector(float value) {
        this.value = value;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public float get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index " + index + " of a vector of size 1");
        }
        return this.value;
    }

    @Override
    public void set(int index, float value) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index " + index + " of a vector of size 1");
        }
        this.value = value;
    }

    /**
     * Returns a new zeroed vector of the same size; value is not copied.
     */
    @Override
    public AnimVector newVector() {
        return new FloatVector(0f);
    }
}
