package unnamed;

public final class ContinuationState2 extends lw1 {
    public final StateMachine target;
    public StateMachine state;
    public Cancellable pendingAction;
    public Object result;
    public int resultFlags;
    
    public ContinuationState2(StateMachine state, lw1 continuation) {
            super(continuation);
        this.target = state;
    }
    
    // Stores the resumed value, marks the continuation as resumed and re-enters the suspended function
    @Override
    public final Object invokeSuspend(Object o) {
            this.result = o;
            this.resultFlags |= Integer.MIN_VALUE;
            return this.target.execute(this);
    }
}
