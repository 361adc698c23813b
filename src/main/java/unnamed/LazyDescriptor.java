/*
 * Passes every SerialDescriptor query on to a descriptor that the supplier builds on the first
 * query. Construction does no work, so the supplier may refer to descriptors that are not yet
 * made.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * A serial descriptor that is made only when first asked about, so descriptors that contain each
 * other (a JSON element holds objects and arrays of elements) can be declared.
 */
public final class LazyDescriptor implements SerialDescriptor {
    private final Lazy<SerialDescriptor> original;

    public LazyDescriptor(Function0<? extends SerialDescriptor> supplier) {
        // Kotlin's lazy without a mode is synchronized, so concurrent first queries run the
        // supplier only once and all see the same descriptor.
        this.original = LazyKt.lazy(supplier);
    }

    /**
     * Every query goes through here, so the first call of any method runs the supplier. If the
     * supplier throws, that caller gets the exception and the next query tries again.
     */
    private SerialDescriptor original() {
        return this.original.getValue();
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public boolean isNullable() {
        return original().isNullable();
    }

    @Override
    public boolean isInline() {
        return original().isInline();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return original().getAnnotations();
    }

    /**
     * Index-based queries are passed on unchecked, and the built descriptor handles an
     * out-of-range index.
     */
    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }
}
