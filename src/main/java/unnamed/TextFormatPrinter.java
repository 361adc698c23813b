/*
 * Renders message objects as indented text by reflection. printMessage scans a message class's
 * declared methods for setters, has-methods and public no-argument getters, then walks the getters
 * in sorted name order. It keeps those getters that describe a field holding a value and hands
 * each one to printField. printField spreads lists and maps into repeated entries, converts the
 * field name to snake case, and writes strings, bytes and plain values. For nested messages it
 * recurses back into printMessage with two more spaces of indent.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Prints messages in a text format by reflecting over their accessor methods.
 */
public abstract class TextFormatPrinter {
    /**
     * An 80-character run of spaces that indent copies from in chunks, instead of appending one
     * space at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Example: i = 170 appends 80, then 80, then 10 spaces; zero or negative i appends nothing.
     */
    public static void indent(int i, StringBuilder sb) {
        while (i > 0) {
            int min = Math.min(80, i);
            sb.append(SPACES, 0, min);
            i -= min;
        }
    }

    public static void printField(StringBuilder sb, int i, String fieldName, Object value) {
        String sb2;
        // Each list element becomes a separate field line under the same name, so a repeated field
        // prints as repeated entries.
        if (value instanceof List) {
            for (Object obj : (List) value) {
                printField(sb, i, fieldName, obj);
            }
            return;
        }
        if (value instanceof Map) {
            for (Object obj2 : ((Map) value).entrySet()) {
                printField(sb, i, fieldName, (Map.Entry) obj2);
            }
            return;
        }
        sb.append('\n');
        indent(i, sb);
        if (fieldName.isEmpty()) {
            sb2 = fieldName;
        } else {
            // Convert the camel case name to snake case.
            StringBuilder sb3 = new StringBuilder();
            // Example: fooBarBaz becomes foo_bar_baz and URL becomes u_r_l, since every uppercase
            // letter after the first gains an underscore.
            sb3.append(Character.toLowerCase(fieldName.charAt(0)));
            for (int i2 = 1; i2 < fieldName.length(); i2++) {
                char charAt = fieldName.charAt(i2);
                if (Character.isUpperCase(charAt)) {
                    sb3.append("_");
                }
                sb3.append(Character.toLowerCase(charAt));
            }
            sb2 = sb3.toString();
        }
        sb.append(sb2);
        if (value instanceof String) {
            sb.append(": \"");
            ByteString empty = ByteString.EMPTY;
            // Strings are encoded with Charsets2.CHARSET and escaped as bytes, so they print in
            // the same quoted form as ByteString values.
            sb.append(Escaper.escapeBytes(ByteString.copyFrom(((String) value).getBytes(Charsets2.CHARSET))));
            sb.append('\"');
            return;
        }
        if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(Escaper.escapeBytes((ByteString) value));
            sb.append('\"');
            return;
        }
        if (value instanceof Message22) {
            sb.append(" {");
            printMessage((Message22) value, sb, i + 2);
            sb.append("\n");
            indent(i, sb);
            sb.append("}");
            return;
        }
        // Any other value, such as a number, boolean or enum, is written through its toString
        // after a colon.
        if (!(value instanceof Map.Entry)) {
            sb.append(": ");
            sb.append(value);
            return;
        }
        // A map entry prints as a braced block holding key and value fields indented two spaces
        // further.
        sb.append(" {");
        printField(sb, i + 2, "key", ((Map.Entry) value).getKey());
        printField(sb, i + 2, "value", ((Map.Entry) value).getValue());
        sb.append("\n");
        indent(i, sb);
        sb.append("}");
    }

    public static void printMessage(Message22 message, StringBuilder sb, int i) {
        HashSet<String> setters = new HashSet<>();
        HashMap<String, Method> hazzers = new HashMap<>();
        // Sorted, so fields print in getter name order rather than in the order reflection returns
        // methods.
        TreeMap<String, Method> getters = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
                continue;
            }
            // Any method starting with set counts as a setter, whatever its visibility or
            // parameters; it serves only to confirm that a getter has a matching setter.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hazzers.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String suffix = entry.getKey().substring(3);
            // Example: getItemsList returning List prints field Items, snake-cased to items;
            // getList and names ending in OrBuilderList are not treated as lists.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method listGetter = entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, i, suffix.substring(0, suffix.length() - 4), Message22.invokeMethod(listGetter, message));
                    continue;
                }
            }
            // Example: a public, non-deprecated getTagsMap returning Map prints field Tags, while
            // getMap alone falls through to the plain handling.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapGetter = entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, i, suffix.substring(0, suffix.length() - 3), Message22.invokeMethod(mapGetter, message));
                    continue;
                }
            }
            // A plain getter counts as a field only if a setter with the same suffix exists.
            if (!setters.contains("set".concat(suffix))) {
                continue;
            }
            // Skip the bytes accessor of a field that also has a plain getter.
            if (suffix.endsWith("Bytes") && getters.containsKey("get".concat(suffix.substring(0, suffix.length() - 5)))) {
                continue;
            }
            Method getter = entry.getValue();
            Method hazzer = hazzers.get("has".concat(suffix));
            if (getter == null) {
                continue;
            }
            Object value = Message22.invokeMethod(getter, message);
            boolean hasValue;
            // A has-method decides presence when one exists; otherwise a value equal to its type's
            // zero or empty form is treated as unset and omitted.
            if (hazzer != null) {
                hasValue = (Boolean) Message22.invokeMethod(hazzer, message);
            } else if (value instanceof Boolean) {
                hasValue = (Boolean) value;
            } else if (value instanceof Integer) {
                hasValue = ((Integer) value).intValue() != 0;
            } else if (value instanceof Float) {
                // Compared by raw bits, so -0.0 counts as set because its sign bit is nonzero.
                hasValue = Float.floatToRawIntBits(((Float) value).floatValue()) != 0;
            } else if (value instanceof Double) {
                hasValue = Double.doubleToRawLongBits(((Double) value).doubleValue()) != 0L;
            } else if (value instanceof String) {
                hasValue = !value.equals("");
            } else if (value instanceof ByteString) {
                hasValue = !value.equals(ByteString.EMPTY);
            } else if (value instanceof ProtoMessage) {
                // A ProtoMessage is omitted only when it is the very object that
                // invokeOperation(6, null) returns for it.
                hasValue = value != (Message22) ((Message22) value).invokeOperation(6, null);
            } else if (value instanceof Enum) {
                hasValue = ((Enum<?>) value).ordinal() != 0;
            } else {
                // Types not listed above, such as Long or List, are always printed.
                hasValue = true;
            }
            if (hasValue) {
                // The raw suffix is passed, so getFooBar prints as foo_bar.
                printField(sb, i, suffix, value);
            }
        }
    }
}
