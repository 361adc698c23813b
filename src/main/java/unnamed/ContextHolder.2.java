package unnamed;

public interface ContextHolder extends ContextAware {
    /**
     * Implementers get the empty context unless they override this.
     */
    default ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
