package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.CallableReference;

/**
 * A property with two receivers, such as an extension property declared in a class: read with the
 * instance and the extension receiver. Its getter is made when first asked for.
 */
public final class TwoReceiverProperty extends PropertyReferenceBase implements PropertyView {
    public final Lazy lazyGetter;

    public TwoReceiverProperty(DeclarationContainer owner, String name, String signature) {
        super(owner, name, signature, null, CallableReference.NO_RECEIVER);
        this.lazyGetter = LazyFactory.create(LazyMode.PUBLICATION, () -> new DelegatingFunction2(this));
    }
}
