package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore), which
 * no registry serves: an instance of one project database that only names its database.
 */
public final class FirebaseFirestore {
    public final String projectId;
    public final String databaseId;

    public FirebaseFirestore(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseFirestore && projectId.equals(((FirebaseFirestore) o).projectId) && databaseId.equals(((FirebaseFirestore) o).databaseId);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseId.hashCode();
    }
}
