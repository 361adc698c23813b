/*
 * Adapts a two-receiver property into a two-argument function. invoke fetches the delegate from
 * the owner's lazyGetter and forwards both arguments to its call method, and both accessors return
 * that same owner.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 extends AccessorBase implements Function2 {
    public final TwoReceiverProperty owner;

    public DelegatingFunction2(TwoReceiverProperty property) {
        this.owner = property;
    }

    @Override
    public final BaseProperty property() {
        return this.owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DelegatingFunction2) this.owner.lazyGetter.getValue()).call(obj, obj2);
    }

    @Override
    public final PropertyView propertyView() {
        return this.owner;
    }
}
