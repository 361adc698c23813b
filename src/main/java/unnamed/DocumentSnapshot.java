/*
 * Holds an immutable view of one Firestore document at a key, together with its cache and
 * pending-write metadata. The document may be absent, and then getData returns null. equals and
 * hashCode combine the owning Firestore instance, the key, the document and the metadata, so
 * snapshots of the same key differ when any of these differ.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public class DocumentSnapshot {
  public final FirebaseFirestore firestore;
  public final DocumentKey key;
  public final Document document;
  public final SnapshotMetadata metadata;

  public DocumentSnapshot(FirebaseFirestore firebaseFirestore, DocumentKey key, Document document, boolean fromCache, boolean mutated) {
    // getClass() on the argument throws NullPointerException for a null instance or key before any
    // field is set.
    firebaseFirestore.getClass();
    this.firestore = firebaseFirestore;
    key.getClass();
    this.key = key;
    // Left null when the snapshot describes a document that does not exist.
    this.document = document;
    // SnapshotMetadata takes mutated before fromCache, the reverse of this constructor's parameter order.
    this.metadata = new SnapshotMetadata(mutated, fromCache);
  }

  public HashMap getData(int serverTimestampBehavior) {
    Checks.checkNotNull(serverTimestampBehavior, "Provided serverTimestampBehavior value must not be null.");
    // The writer turns stored field values into plain Java values and applies the given
    // server-timestamp behavior.
    UserDataWriter ub6Var = new UserDataWriter(
        this.firestore,
        serverTimestampBehavior);
    Document ez6Var = this.document;
    if (ez6Var == null) {
      // A missing document yields null rather than an empty map, so callers must check.
      return null;
    }
    return ub6Var.f(ez6Var.data);
  }

  @Override
  public final boolean equals(Object obj) {
    // Two snapshots with null documents are equal when firestore, key and metadata match;
    // otherwise documents compare by their data.
    if (this != obj) {
      if (obj instanceof DocumentSnapshot) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        if (this.firestore.equals(documentSnapshot.firestore) && this.key.equals(documentSnapshot.key) && this.metadata.equals(documentSnapshot.metadata)) {
          Document ez6Var = documentSnapshot.document;
          Document ez6Var2 = this.document;
          return ez6Var2 == null ? ez6Var == null : ez6Var != null && ez6Var2.data.equals(ez6Var.data);
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null document adds 0 for both its key path and its data. For example, with key hash k,
    // instance hash f and metadata hash m, the result is ((k + 31f)·31·31)·31 + m.
    int hashCode = (this.key.path.hashCode() + (this.firestore.hashCode() * 31)) * 31;
    Document ez6Var = this.document;
    int hashCode2 = (((ez6Var != null ? ez6Var.key.path.hashCode() : 0) + hashCode) * 31) + (ez6Var != null ? ez6Var.data.hashCode() : 0);
    return (hashCode2 * 31) + this.metadata.hashCode();
  }

  @Override
  public final String toString() {
    return "DocumentSnapshot{key=" + this.key + ", metadata=" + this.metadata + ", doc=" + this.document + "}";
  }
}
