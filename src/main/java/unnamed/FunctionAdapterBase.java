package unnamed;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * A function object made to stand for another function (its delegate): adapters of one delegate
 * and one callable are equal and hash alike, whatever object was made for them.
 */
public abstract class FunctionAdapterBase implements FunctionAdapter {
    @Override
    public abstract FunctionDelegate getFunctionDelegate();

    public abstract CallableDelegate getCallable();

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FunctionAdapterBase)) {
            return false;
        }
        FunctionAdapterBase that = (FunctionAdapterBase) other;
        return getFunctionDelegate().equals(that.getFunctionDelegate()) && getCallable().equals(that.getCallable());
    }

    @Override
    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
