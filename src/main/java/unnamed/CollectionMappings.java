/*
 * Builds three fixed lookup tables over Kotlin class names once, when the class is loaded. Each
 * read-only/mutable collection pair is entered in both directions, so either side finds its
 * counterpart. A separate table gives the Java package and simple name that each Kotlin built-in
 * maps to. All three are wrapped unmodifiable after filling, so callers can only read them.
 * lookupJavaName is the one query over the Java table, while the pair maps are exposed directly.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Kotlin's read-only and mutable collection classes, each paired with the other, and the Java
 * classes that Kotlin's built-in classes stand for.
 */
public final class CollectionMappings {
    /** Read-only collection class to its mutable counterpart. */
    public static final Map<FullName, FullName> READ_ONLY_CLASSES;
    /** Mutable collection class to its read-only counterpart. */
    public static final Map<FullName, FullName> MUTABLE_CLASSES;
    /**
     * Keyed by the Kotlin name as plain text rather than a FullName, so callers look up with the
     * string itself.
     */
    private static final Map<String, JavaName> JAVA_NAMES;

    static {
        // Each row has the read-only name first and the mutable name second; Map.Entry pairs with
        // MutableMap.MutableEntry, with nested names written with dots.
        String[][] pairs = {
            {"kotlin.collections.Iterator", "kotlin.collections.MutableIterator"},
            {"kotlin.collections.Iterable", "kotlin.collections.MutableIterable"},
            {"kotlin.collections.Collection", "kotlin.collections.MutableCollection"},
            {"kotlin.collections.Set", "kotlin.collections.MutableSet"},
            {"kotlin.collections.List", "kotlin.collections.MutableList"},
            {"kotlin.collections.ListIterator", "kotlin.collections.MutableListIterator"},
            {"kotlin.collections.Map", "kotlin.collections.MutableMap"},
            {"kotlin.collections.Map.Entry", "kotlin.collections.MutableMap.MutableEntry"},
        };
        Map<FullName, FullName> readOnly = new HashMap<>();
        Map<FullName, FullName> mutable = new HashMap<>();
        // Each pair goes into the two maps in opposite directions: List to MutableList in
        // readOnly, and MutableList to List in mutable. Each row adds one entry to each map.
        for (String[] pair : pairs) {
            readOnly.put(new FullName(pair[0]), new FullName(pair[1]));
            mutable.put(new FullName(pair[1]), new FullName(pair[0]));
        }
        READ_ONLY_CLASSES = Collections.unmodifiableMap(readOnly);
        MUTABLE_CLASSES = Collections.unmodifiableMap(mutable);
        // Read-only and mutable Kotlin names map to the same Java class; for example, both
        // kotlin.collections.List and MutableList give java.util List, since Java has no separate
        // read-only type.
        String[][] java = {
            {"kotlin.Any", "java.lang", "Object"},
            {"kotlin.String", "java.lang", "String"},
            {"kotlin.CharSequence", "java.lang", "CharSequence"},
            {"kotlin.Throwable", "java.lang", "Throwable"},
            {"kotlin.Cloneable", "java.lang", "Cloneable"},
            {"kotlin.Number", "java.lang", "Number"},
            {"kotlin.Comparable", "java.lang", "Comparable"},
            {"kotlin.Enum", "java.lang", "Enum"},
            {"kotlin.Annotation", "java.lang.annotation", "Annotation"},
            {"kotlin.Boolean", "java.lang", "Boolean"},
            {"kotlin.Char", "java.lang", "Character"},
            {"kotlin.Byte", "java.lang", "Byte"},
            {"kotlin.Short", "java.lang", "Short"},
            {"kotlin.Int", "java.lang", "Integer"},
            {"kotlin.Long", "java.lang", "Long"},
            {"kotlin.Float", "java.lang", "Float"},
            {"kotlin.Double", "java.lang", "Double"},
            {"kotlin.collections.Iterator", "java.util", "Iterator"},
            {"kotlin.collections.MutableIterator", "java.util", "Iterator"},
            {"kotlin.collections.Iterable", "java.lang", "Iterable"},
            {"kotlin.collections.MutableIterable", "java.lang", "Iterable"},
            {"kotlin.collections.Collection", "java.util", "Collection"},
            {"kotlin.collections.MutableCollection", "java.util", "Collection"},
            {"kotlin.collections.Set", "java.util", "Set"},
            {"kotlin.collections.MutableSet", "java.util", "Set"},
            {"kotlin.collections.List", "java.util", "List"},
            {"kotlin.collections.MutableList", "java.util", "List"},
            {"kotlin.collections.ListIterator", "java.util", "ListIterator"},
            {"kotlin.collections.MutableListIterator", "java.util", "ListIterator"},
            {"kotlin.collections.Map", "java.util", "Map"},
            {"kotlin.collections.MutableMap", "java.util", "Map"},
            {"kotlin.collections.Map.Entry", "java.util", "Map.Entry"},
            {"kotlin.collections.MutableMap.MutableEntry", "java.util", "Map.Entry"},
        };
        // Every Kotlin name appears in only one row, so no put overwrites another and row order
        // does not matter.
        Map<String, JavaName> javaNames = new HashMap<>();
        for (String[] entry : java) {
            javaNames.put(entry[0], new JavaName(entry[1], entry[2]));
        }
        JAVA_NAMES = Collections.unmodifiableMap(javaNames);
    }

    private CollectionMappings() {
    }

    /** The Java class a Kotlin built-in class stands for, or null when it is no built-in. */
    public static JavaName lookupJavaName(String kotlinName) {
        // Returns null for any name not listed, such as kotlin.Unit or a user class; the name must
        // match exactly, dots and all.
        return JAVA_NAMES.get(kotlinName);
    }
}
