/*
 * Describes OnRenderProcessGoneEvent to the pika introspection library and reads and writes its
 * properties by index. The static descriptor names the class with an OptimizedRecord annotation
 * and lists three Field-annotated properties: url and title as strings, didCrash as boolean. It
 * also lists seven public functions. Each property entry points back to one shared instance of
 * this class. Pika then calls __pika$PropertySet and __pika$PropertyGet with the property's index.
 */
package unnamed;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.OptimizedRecord;
import expo.modules.webview.OnRenderProcessGoneEvent;

import io.github.lukmccall.pika.PAnnotation;
import io.github.lukmccall.pika.PFunction;
import io.github.lukmccall.pika.PIntrospectionData;
import io.github.lukmccall.pika.PProperty;
import io.github.lukmccall.pika.PPropertyAccessor;
import io.github.lukmccall.pika.PTypeDescriptor;
import io.github.lukmccall.pika.PTypeDescriptorRegistry;
import io.github.lukmccall.pika.PVisibility;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class RenderProcessGoneEventBridge implements PPropertyAccessor {
    public static final PIntrospectionData descriptor;

    static {
        // This one accessor instance is shared by all three property entries.
        RenderProcessGoneEventBridge renderProcessGoneEventBridge = new RenderProcessGoneEventBridge();
        // A single empty map is reused as the argument map of every annotation below.
        Map emptyArgs = MapsKt.emptyMap();
        PAnnotation[] annotationArr = {new PAnnotation(OptimizedRecord.class, emptyArgs)};
        PTypeDescriptor.Concrete propertyKind = PTypeDescriptorRegistry.STRING;
        PVisibility visibility = PVisibility.PUBLIC;
        // The index given to each property (url 0, title 1, didCrash 2) must match the branches in
        // __pika$PropertySet and __pika$PropertyGet. Reordering one side alone mixes up the fields.
        descriptor = new PIntrospectionData(OnRenderProcessGoneEvent.class, annotationArr, new PProperty[]{new PProperty("url", visibility, new PAnnotation[]{new PAnnotation(Field.class, emptyArgs)}, propertyKind, 0, renderProcessGoneEventBridge, false, true, false), new PProperty("title", visibility, new PAnnotation[]{new PAnnotation(Field.class, emptyArgs)}, propertyKind, 1, renderProcessGoneEventBridge, false, true, false), new PProperty("didCrash", visibility, new PAnnotation[]{new PAnnotation(Field.class, emptyArgs)}, PTypeDescriptorRegistry.BOOLEAN, 2, renderProcessGoneEventBridge, false, true, false)}, new PFunction[]{new PFunction("component1", visibility), new PFunction("component2", visibility), new PFunction("component3", visibility), new PFunction("copy", visibility), new PFunction("toString", visibility), new PFunction("hashCode", visibility), new PFunction("equals", visibility)}, null);
    }

    @Override
    public final void __pika$PropertySet(Object obj, int i, Object obj2) {
        // Dispatches on the property index. Each branch casts the target to
        // OnRenderProcessGoneEvent and calls getClass on the value, so a null value throws
        // NullPointerException before anything is written.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    OnRenderProcessGoneEvent onRenderProcessGoneEvent = (OnRenderProcessGoneEvent) obj;
                    obj2.getClass();
                    // Writes the field named didCrash through RecordFields.write; a non-Boolean
                    // value fails the cast with ClassCastException.
                    RecordFields.write(onRenderProcessGoneEvent, "didCrash", (Boolean) obj2);
                    return;
                }
                // Any index other than 0, 1 or 2 is reported to Failures.unknownIndex as text,
                // e.g. "7"; nothing is written.
                Failures.unknownIndex(String.valueOf(i));
                return;
            }
            OnRenderProcessGoneEvent onRenderProcessGoneEvent2 = (OnRenderProcessGoneEvent) obj;
            obj2.getClass();
            RecordFields.write(onRenderProcessGoneEvent2, "title", (String) obj2);
            return;
        }
        OnRenderProcessGoneEvent onRenderProcessGoneEvent3 = (OnRenderProcessGoneEvent) obj;
        obj2.getClass();
        RecordFields.write(onRenderProcessGoneEvent3, "url", (String) obj2);
    }

    /**
     * Same index layout as __pika$PropertySet; the value is read through the event's getters.
     */
    @Override
    public final Object __pika$PropertyGet(Object obj, int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Unknown indices are reported the same way as in the setter; null is returned
                    // if that call comes back.
                    Failures.unknownIndex(String.valueOf(i));
                    return null;
                }
                // getClass on the target makes a null event throw NullPointerException before the
                // getter runs.
                obj.getClass();
                return ((OnRenderProcessGoneEvent) obj).getDidCrash();
            }
            obj.getClass();
            return ((OnRenderProcessGoneEvent) obj).getTitle();
        }
        obj.getClass();
        return ((OnRenderProcessGoneEvent) obj).getUrl();
    }
}
