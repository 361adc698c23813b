/*
 * Pairs a FirebaseFirestore and a document key with an ez6 document that is null when the document
 * does not exist, plus cache and mutation metadata. getData turns the stored fields into a map
 * through a ub6 built for the requested server-timestamp behavior. equals and hashCode combine
 * these same parts.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public class DocumentSnapshot {
  public final FirebaseFirestore firestore;
  public final DocumentKey key;
  public final ez6 document;
  public final mca metadata;

  public DocumentSnapshot(FirebaseFirestore firebaseFirestore, DocumentKey key, ez6 document, boolean fromCache, boolean mutated) {
    firebaseFirestore.getClass();
    this.firestore = firebaseFirestore;
    key.getClass();
    this.key = key;
    this.document = document;
    // mca takes mutated first and fromCache second, the reverse of this constructor's order.
    this.metadata = new mca(mutated, fromCache);
  }

  public HashMap getData(int serverTimestampBehavior) {
    StringBuilderUtil.k(serverTimestampBehavior, "Provided serverTimestampBehavior value must not be null.");
    ub6 ub6Var = new ub6(
        this.firestore,
        serverTimestampBehavior,
        24);
    ez6 ez6Var = this.document;
    // A snapshot without a document yields null rather than an empty map.
    if (ez6Var == null) {
      return null;
    }
    return ub6Var.f(ez6Var.e.b().S().x());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof DocumentSnapshot) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        if (this.firestore.equals(documentSnapshot.firestore) && this.key.equals(documentSnapshot.key) && this.metadata.equals(documentSnapshot.metadata)) {
          ez6 ez6Var = documentSnapshot.document;
          ez6 ez6Var2 = this.document;
          // Two null documents are equal; otherwise both must be present with equal e fields.
          return ez6Var2 == null ? ez6Var == null : ez6Var != null && ez6Var2.e.equals(ez6Var.e);
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = (this.key.a.hashCode() + (this.firestore.hashCode() * 31)) * 31;
    ez6 ez6Var = this.document;
    // An absent document adds 0 for both of its terms, so only the key, the firestore and the
    // metadata shape the hash.
    int hashCode2 = (((ez6Var != null ? ez6Var.a.a.hashCode() : 0) + hashCode) * 31) + (ez6Var != null ? ez6Var.e.hashCode() : 0);
    return (hashCode2 * 31) + this.metadata.hashCode();
  }

  @Override
  public final String toString() {
    return "DocumentSnapshot{key=" + this.key + ", metadata=" + this.metadata + ", doc=" + this.document + "}";
  }
}
