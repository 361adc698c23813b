/*
 * Copies a stored start and end into the shared range state of a RangeSource and clears its
 * pending flag. It then hands that same state object to the adapter's listener, if one is set, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RangeUpdateAction extends AbstractLambda implements ClockSupplier {
    public final RangeSource data;
    public final long start;
    public final long end;
    public final ProviderAdapter adapter;

   public RangeUpdateAction(RangeSource data, long start, long end, ProviderAdapter adapter) {
       super(0);
       this.data = data;
       this.start = start;
       this.end = end;
       this.adapter = adapter;
   }

    @Override
    public final Object invoke() {
        this.data.rangeState().pending = false;
        this.data.rangeState().start = this.start;
        this.data.rangeState().end = this.end;
        // The listener is read each time this is invoked, so a null value simply skips
        // notification.
        Function1 function1 = (Function1) this.adapter.listener.getValue();
        if (function1 != null) {
            function1.invoke(this.data.rangeState());
        }
        return Unit.INSTANCE;
    }
}
