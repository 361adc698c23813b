package unnamed;

import android.net.Uri;

import expo.modules.image.records.SourceMap;

import java.util.Map;

/**
 * Index-based access to SourceMap fields. Indices 0 to 6 in get and set must match the property
 * order in the descriptor.
 */
public final class SourceMapPropertyAccessor implements PropertyAccessor {
    public static final ClassDescriptor descriptor;

    static {
        SourceMapPropertyAccessor accessor = new SourceMapPropertyAccessor();
        PropertyDescriptor[] properties = new PropertyDescriptor[7];
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // The class-level annotation is RecordMarker. Each public property below gets its own new
        // SyntheticMarker array.
        BoundedCache[] boundedCacheArr = {new BoundedCache(RecordMarker.class, emptyMap, false, 7)};

        BoundedCache[] annotations = {new BoundedCache(SyntheticMarker.class, emptyMap, false, 7)};
        properties[0] = new PropertyDescriptor("uri", Visibility.PUBLIC, annotations, TypeDescriptors.STRING, 0, accessor);

        annotations = new BoundedCache[] {new BoundedCache(SyntheticMarker.class, emptyMap, false, 7)};
        properties[1] = new PropertyDescriptor("width", Visibility.PUBLIC, annotations, TypeDescriptors.INT, 1, accessor);

        annotations = new BoundedCache[] {new BoundedCache(SyntheticMarker.class, emptyMap, false, 7)};
        properties[2] = new PropertyDescriptor("height", Visibility.PUBLIC, annotations, TypeDescriptors.INT, 2, accessor);

        annotations = new BoundedCache[] {new BoundedCache(SyntheticMarker.class, emptyMap, false, 7)};
        properties[3] = new PropertyDescriptor("scale", Visibility.PUBLIC, annotations, TypeDescriptors.DOUBLE, 3, accessor);

        annotations = new BoundedCache[] {new BoundedCache(SyntheticMarker.class, emptyMap, false, 7)};
        TypeArgument[] mapArgs = new TypeArgument[2];
        // Both type arguments are String, so headers is described as a Map of String to String.
        mapArgs[1] = mapArgs[0] = TypeDescriptors.STRING_ARGUMENT;
        properties[4] = new PropertyDescriptor("headers", Visibility.PUBLIC, annotations, TypeDescriptors.parameterized(Map.class, true, CollectionHelpers.toList(mapArgs)), 4, accessor);

        annotations = new BoundedCache[] {new BoundedCache(SyntheticMarker.class, emptyMap, false, 7)};
        properties[5] = new PropertyDescriptor("cacheKey", Visibility.PUBLIC, annotations, TypeDescriptors.STRING, 5, accessor);

        // parsedUri is the one private property and has no annotations.
        TypeDescriptor uriType = TypeDescriptors.forClass(Uri.class, true, null);
        annotations = EmptyArrays.EMPTY_ANNOTATIONS;
        properties[6] = new PropertyDescriptor("parsedUri", Visibility.PRIVATE, annotations, uriType, 6, accessor);

        // All 24 hooks are default instances.
        PropertyHook[] fns = new PropertyHook[24];
        for (int i = 0; i < 24; i++) {
            fns[i] = new PropertyHook();
        }
        descriptor = new ClassDescriptor(SourceMap.class, boundedCacheArr, properties, fns);
    }

    @Override
    public final void set(int i, Object obj, Object obj2) {
        switch (i) {
            case 0:
                ((SourceMap) obj).uri = (String) obj2;
                break;
            case 1:
                // Null is rejected for width, height and scale. uri, headers, cacheKey and
                // parsedUri accept null.
                obj2.getClass();
                ((SourceMap) obj).width = (Integer) obj2;
                break;
            case 2:
                obj2.getClass();
                ((SourceMap) obj).height = (Integer) obj2;
                break;
            case 3:
                obj2.getClass();
                ((SourceMap) obj).scale = (Double) obj2;
                break;
            case 4:
                ((SourceMap) obj).headers = (Map) obj2;
                break;
            case 5:
                ((SourceMap) obj).cacheKey = (String) obj2;
                break;
            case 6:
                ((SourceMap) obj).parsedUri = (Uri) obj2;
                break;
            default:
                // An unknown index is reported through Failures.unexpectedIndex; nothing is
                // assigned.
                Failures.unexpectedIndex(String.valueOf(i));
                break;
        }
    }

    @Override
    public final Object get(int i, Object obj) {
        switch (i) {
            case 0:
                // Every read requires a non-null target.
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
                // parsedUri is read from the field directly, unlike the getter-based reads above.
                return ((SourceMap) obj).parsedUri;
            default:
                // If this returns, the method falls through and returns null.
                Failures.unexpectedIndex(String.valueOf(i));
        }
        return null;
    }
}
