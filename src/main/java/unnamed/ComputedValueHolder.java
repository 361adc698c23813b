/*
 * Adapts a Kotlin Function1 to ComputedValue: compute passes the scope to the function and returns
 * its result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComputedValueHolder implements ComputedValue {
    public final Function1 compute;

    public ComputedValueHolder(Function1 fn) {
        super();
        this.compute = fn;
    }

    @Override
    public final Object compute(ComputeScope env) {
        return this.compute.invoke(env);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        else if(!(o instanceof ComputedValueHolder)) {
            return false;
        }

        return this.compute.equals(((ComputedValueHolder)o).compute);
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ')';
    }
}
