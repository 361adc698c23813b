package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;

/**
 * The Java collection members whose generic parameters are erased to Object on the JVM (such as
 * Collection.contains or Map.get), taken from kotlin-reflect's table of those signatures and keyed by
 * the dotted name of the class that declares them.
 */
public final class SpecialSignatures {
    /** What the table holds, for messages about it. */
    public static final String label = "erased value parameters";

    /** Declaring class's qualified name to the names of its members with erased parameters, in table order. */
    public static final Map<QualifiedName, List<String>> byQualifiedName;

    static {
        LinkedHashMap<QualifiedName, List<String>> byClass = new LinkedHashMap<>();
        // Each signature reads "java/util/Map.get(Ljava/lang/Object;)Ljava/lang/Object;": the
        // class's internal name, a dot, the member's name and its descriptor.
        for (String signature : SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES()) {
            int paren = signature.indexOf('(');
            int dot = signature.lastIndexOf('.', paren);
            QualifiedName owner = new QualifiedName(signature.substring(0, dot).replace('/', '.'));
            String member = signature.substring(dot + 1, paren);
            List<String> members = byClass.get(owner);
            if (members == null) {
                members = new ArrayList<>();
                byClass.put(owner, members);
            }
            if (!members.contains(member)) {
                members.add(member);
            }
        }
        byQualifiedName = Collections.unmodifiableMap(byClass);
    }

    private SpecialSignatures() {
    }
}
