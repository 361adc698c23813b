package unnamed;

/** A Firestore transaction that JS runs: its app and the id JS gave it. */
public final class Transaction {
    public final String appName;
    public final int transactionId;

    public Transaction(String appName, int transactionId) {
        this.appName = appName;
        this.transactionId = transactionId;
    }
}
