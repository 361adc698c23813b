package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Picks the ledger entries of one account, or every entry when uid is null. kind tells the entry's
 * value: 1 a {@link PendingTicket}, 2 a {@link RewardEntry}; both carry the account in claim "sub".
 */
public final class ClearAction implements Function1<Map.Entry, Boolean> {
    public final String uid;
    public final int kind;

    public ClearAction(String uid, int kind) {
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Map.Entry entry) {
        Map<String, String> claims;
        switch (kind) {
            case 1:
                claims = ((PendingTicket) entry.getValue()).claims;
                break;
            case 2:
                claims = ((RewardEntry) entry.getValue()).claims;
                break;
            default:
                throw new IllegalStateException("Unknown ledger entry kind " + kind);
        }
        return uid == null || uid.equals(claims.get("sub"));
    }
}
