/*
 * Runs a mapping over a value state. Only when MapUtils3.map returns a different object does it
 * store the result, under the context's key, in the state held by a shared MutableRef.
 */
package unnamed;

import java.util.HashMap;

public final class MapTransformer extends MapOperator {
    public final ChildValueSource source;
    public final HashMap mapping;
    public final MutableRef holder;

    public MapTransformer(ChildValueSource source, HashMap mapping, MutableRef holder) {
        this.source = source;
        this.mapping = mapping;
        this.holder = holder;
    }

    @Override
    public final void apply(OperatorContext context, ValueState state) {
        ValueState mapped = MapUtils3.map(state, this.source.extract(context), this.mapping);
        // The identity check means an unchanged state leaves the holder alone. The holder's value
        // is taken to be a ValueState, and the result of withValue is assigned back to it.
        if (mapped != state) {
            ValueKey key = new ValueKey(context.key);
            MutableRef holder = this.holder;
            holder.value = ((ValueState) holder.value).withValue(key, mapped);
        }

    }
}
