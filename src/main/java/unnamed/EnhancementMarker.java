package unnamed;

/** Marks a member whose signature names FunctionN: it is deprecated for that reason. */
public final class EnhancementMarker {
    public final String message = "Java members containing references to kotlin.jvm.functions.FunctionN are not supported";

    @Override
    public String toString() {
        return message;
    }
}
