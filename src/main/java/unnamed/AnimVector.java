package unnamed;

/** A fixed-size vector of floats that an animation moves through, one component per dimension. */
public abstract class AnimVector implements Operand {
    public abstract int size();

    public abstract float get(int index);

    public abstract void set(int index, float value);

    /** A new vector of the same size with every component 0. */
    public abstract AnimVector newVector();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AnimationVector(");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(get(i));
        }
        return builder.append(')').toString();
    }
}
