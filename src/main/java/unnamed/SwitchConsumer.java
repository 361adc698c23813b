/*
 * Forwards a value to target according to kind. Kind 0 passes a t78 to l. Kind 1 does the same and
 * then records that t78 as the pending request b on the gu6 held in target.n, after c8k.e checks
 * that no request is already pending. Every other kind passes a j80 to m. A value of the wrong
 * type throws ClassCastException from the cast.
 */
package unnamed;

public final class SwitchConsumer implements gu1 {
    public final int kind;
    public final ouf target;

    public SwitchConsumer(ouf queryChangeSet, int i) {
        this.kind = i;
        this.target = queryChangeSet;
    }

    @Override // unnamed.gu1
    public final void accept(Object obj) {
        int i = this.kind;
        ouf liveQuery = this.target;
        switch (i) {
            case 0:
                liveQuery.l((t78) obj);
                break;
            case 1:
                t78 listenOperation = (t78) obj;
                liveQuery.l(listenOperation);
                gu6 queryChangeSet = (gu6) liveQuery.n;
                c8k.e("Pending request should be null", queryChangeSet.b == null);
                queryChangeSet.b = listenOperation;
                break;
            default:
                liveQuery.m((j80) obj);
                break;
        }
    }
}
