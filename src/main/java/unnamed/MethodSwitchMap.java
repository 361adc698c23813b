package unnamed;

/**
 * Maps the runtime's request number minus one (the position in MethodToInvoke) to the case a
 * generated message answers it in: 1 new instance, 2 builder, 3 message info, 4 default
 * instance, 5 parser, 6 memoized initialization; 0 for a request it does not answer.
 */
public final class MethodSwitchMap {
    /**
     * GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
     * NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER.
     */
    public static final int[] ordinals = {6, 0, 3, 1, 2, 4, 5};

    private MethodSwitchMap() {
    }
}
