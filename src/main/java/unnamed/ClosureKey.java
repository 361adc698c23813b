/*
 * Serializable value object describing a function reference by owner class, name, signature, bound
 * value, arity and flags. Equality and hashing cover all of these fields, and toString delegates
 * to a shared describer.
 */
package unnamed;

import java.io.Serializable;

public class ClosureKey implements FunctionBase, Serializable {
    public final int arity;
    public final boolean bound;
    public final int flags;
    public final String name;
    public final Class owner;
    public final String signature;
    public final Object value;

    public ClosureKey(int i, int i2, Class cls, Object obj, String str, String str2) {
        this.value = obj;
        this.owner = cls;
        this.name = str;
        this.signature = str2;
        // bound is false for every instance built by this constructor.
        this.bound = false;
        this.arity = i;
        // Stores the second argument shifted right by one, which drops its lowest bit; for example
        // 5 becomes 2.
        this.flags = i2 >> 1;
    }

    @Override // unnamed.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return ClassReferenceProvider.DEFAULT.describe(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClosureKey)) {
            return false;
        }
        ClosureKey other = (ClosureKey) obj;
        // value is compared through ObjectEquality, so it may be null, while owner, name and
        // signature are dereferenced directly and must be non-null.
        return this.bound == other.bound && this.arity == other.arity && this.flags == other.flags && ObjectEquality.equal(this.value, other.value) && this.owner.equals(other.owner) && this.name.equals(other.name) && this.signature.equals(other.signature);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        int i = (obj != null ? obj.hashCode() : 0) * 31;
        // true and false contribute 1231 and 1237, as Boolean.hashCode does, so equal keys produce
        // equal hashes.
        return ((Hashes.mix(Hashes.mix((this.owner.hashCode() + i) * 31, 31, this.name), 31, this.signature) + (this.bound ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }
}
