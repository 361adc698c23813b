/*
 * Supplies introspection data and index-based property access for SourceMap. The static block
 * builds one PIntrospectionData listing seven properties, indexed 0 to 6, that all point back to a
 * single accessor instance, plus the 24 member functions with their visibility. __pika$PropertySet
 * and __pika$PropertyGet switch on the same indices, so a property's index must match its case in
 * both methods. Writes go through RecordFields.write by field name, and reads use SourceMap
 * getters except for the private parsedUri, which is read by name.
 */
package unnamed;

import android.net.Uri;

import expo.modules.image.records.SourceMap;
import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.OptimizedRecord;

import io.github.lukmccall.pika.PAnnotation;
import io.github.lukmccall.pika.PEmptyArrays;
import io.github.lukmccall.pika.PFunction;
import io.github.lukmccall.pika.PIntrospectionData;
import io.github.lukmccall.pika.PProperty;
import io.github.lukmccall.pika.PPropertyAccessor;
import io.github.lukmccall.pika.PTypeDescriptor;
import io.github.lukmccall.pika.PTypeDescriptorRegistry;
import io.github.lukmccall.pika.PVisibility;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class SourceMapPropertyAccessor implements PPropertyAccessor {
    /**
     * The names are in the order the loop below indexes them, so each entry's position decides its
     * visibility.
     */
    private static final String[] FUNCTION_NAMES = {"isDataUrl", "isContentUrl", "isResourceUri",
            "isLocalResourceUri", "isLocalFileUri", "isBlurhash", "isThumbhash", "usesPlaceholderContentFit",
            "parseUri", "createGlideModelProvider", "createGlideOptions", "getCustomHeaders", "computeUri",
            "computeLocalUri", "component1", "component2", "component3", "component4", "component5",
            "component6", "copy", "toString", "hashCode", "equals"};

    public static final PIntrospectionData descriptor;

    static {
        // One accessor instance is shared by every PProperty, so all reads and writes go through
        // the switches below.
        SourceMapPropertyAccessor accessor = new SourceMapPropertyAccessor();
        PProperty[] properties = new PProperty[7];
        Map emptyMap = MapsKt.emptyMap();
        // The class-level annotation is OptimizedRecord. Each public property below gets its own new
        // Field array.
        PAnnotation[] boundedCacheArr = {new PAnnotation(OptimizedRecord.class, emptyMap)};

        PAnnotation[] annotations = {new PAnnotation(Field.class, emptyMap)};
        // The int after the type descriptor is the index that the get and set switches use; uri is
        // 0.
        properties[0] = new PProperty("uri", PVisibility.PUBLIC, annotations, PTypeDescriptorRegistry.STRING, 0, accessor, false, true, false);

        annotations = new PAnnotation[] {new PAnnotation(Field.class, emptyMap)};
        properties[1] = new PProperty("width", PVisibility.PUBLIC, annotations, PTypeDescriptorRegistry.INT, 1, accessor, false, true, false);

        annotations = new PAnnotation[] {new PAnnotation(Field.class, emptyMap)};
        properties[2] = new PProperty("height", PVisibility.PUBLIC, annotations, PTypeDescriptorRegistry.INT, 2, accessor, false, true, false);

        annotations = new PAnnotation[] {new PAnnotation(Field.class, emptyMap)};
        properties[3] = new PProperty("scale", PVisibility.PUBLIC, annotations, PTypeDescriptorRegistry.DOUBLE, 3, accessor, false, true, false);

        annotations = new PAnnotation[] {new PAnnotation(Field.class, emptyMap)};
        PTypeDescriptor[] mapArgs = new PTypeDescriptor[2];
        // Both type arguments are STRING, which gives headers the type Map<String, String>.
        mapArgs[1] = mapArgs[0] = PTypeDescriptorRegistry.STRING;
        properties[4] = new PProperty("headers", PVisibility.PUBLIC, annotations, PTypeDescriptorRegistry.getOrCreateParameterized(Map.class, true, CollectionHelpers.toList(mapArgs), null), 4, accessor, false, true, false);

        annotations = new PAnnotation[] {new PAnnotation(Field.class, emptyMap)};
        properties[5] = new PProperty("cacheKey", PVisibility.PUBLIC, annotations, PTypeDescriptorRegistry.STRING, 5, accessor, false, true, false);

        PTypeDescriptor uriType = PTypeDescriptorRegistry.getOrCreateConcrete(Uri.class, true, null);
        annotations = PEmptyArrays.EMPTY_ANNOTATIONS;
        // parsedUri differs from the public properties in being private, carrying no annotations
        // and having its first trailing flag set to true.
        properties[6] = new PProperty("parsedUri", PVisibility.PRIVATE, annotations, uriType, 6, accessor, true, true, false);

        // The 24 functions SourceMap declares, in declaration order.
        PFunction[] fns = new PFunction[24];
        for (int i = 0; i < 24; i++) {
            // Indices 0–6, 8 and 11–13 are private: isDataUrl through isThumbhash, parseUri, and
            // getCustomHeaders through computeLocalUri. usesPlaceholderContentFit, the two
            // createGlide functions and component1 through equals are public.
            fns[i] = new PFunction(FUNCTION_NAMES[i], i < 7 || i == 8 || (i >= 11 && i <= 13) ? PVisibility.PRIVATE : PVisibility.PUBLIC);
        }
        // The OptimizedRecord annotation array becomes the class-level annotations.
        descriptor = new PIntrospectionData(SourceMap.class, boundedCacheArr, properties, fns, null);
    }

    @Override
    public final void __pika$PropertySet(Object obj, int i, Object obj2) {
        // Values for width, height and scale are null-checked with getClass before the cast, so
        // null fails with a NullPointerException; uri, headers, cacheKey and parsedUri accept
        // null.
        switch (i) {
            case 0:
                // Each value is written by field name through RecordFields, not through a
                // SourceMap setter.
                RecordFields.write(obj, "uri", (String) obj2);
                break;
            case 1:
                obj2.getClass();
                RecordFields.write(obj, "width", (Integer) obj2);
                break;
            case 2:
                obj2.getClass();
                RecordFields.write(obj, "height", (Integer) obj2);
                break;
            case 3:
                obj2.getClass();
                RecordFields.write(obj, "scale", (Double) obj2);
                break;
            case 4:
                RecordFields.write(obj, "headers", (Map) obj2);
                break;
            case 5:
                RecordFields.write(obj, "cacheKey", (String) obj2);
                break;
            case 6:
                RecordFields.write(obj, "parsedUri", (Uri) obj2);
                break;
            default:
                // An unknown index is reported through Failures.unknownIndex; nothing is
                // assigned.
                Failures.unknownIndex(String.valueOf(i));
                break;
        }
    }

    @Override
    public final Object __pika$PropertyGet(Object obj, int i) {
        switch (i) {
            case 0:
                // getClass rejects a null target with a NullPointerException before the cast.
                obj.getClass();
                return ((SourceMap) obj).getUri();
            case 1:
                obj.getClass();
                return ((SourceMap) obj).getWidth();
            case 2:
                obj.getClass();
                return ((SourceMap) obj).getHeight();
            case 3:
                obj.getClass();
                return ((SourceMap) obj).getScale();
            case 4:
                obj.getClass();
                return ((SourceMap) obj).getHeaders();
            case 5:
                obj.getClass();
                return ((SourceMap) obj).getCacheKey();
            case 6:
                obj.getClass();
                // Unlike the other properties, parsedUri is read by field name through
                // RecordFields, matching its private visibility.
                return RecordFields.read(obj, "parsedUri");
            default:
                Failures.unknownIndex(String.valueOf(i));
        }
        // Only the default case reaches this line, and only if Failures.unknownIndex returns
        // normally.
        return null;
    }
}
