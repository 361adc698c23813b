package unnamed;

/**
 * Keeps the block's state between suspensions. label, result and savedState persist across each
 * resume.
 */
public final class SuspendContinuation3 extends InterceptedContinuation {
    public final SuspendBlock block;
    public OwnerScope owner;
    public Object result;
    public int label;
    public int resumeIndex;
    public Object savedState;

    public SuspendContinuation3(SuspendBlock block, CallerContinuation completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Set the sign bit of the label to mark this continuation as resumed.
        int i = label | Integer.MIN_VALUE;
        label = i;
        result = obj;
        // The block gets this continuation back so it can read label and result when it resumes.
        return block.run(null, this);
    }
}
