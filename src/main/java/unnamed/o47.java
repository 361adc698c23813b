package unnamed;

/** The code of one transaction: a computes the new data, b is told how the transaction ended. */
public interface o47 {
    TransactionOutcome a(dz6 data);

    void b(h92 error, boolean committed, o72 snapshot);
}
