/*
 * An immutable key made of a project id and a database name. It is ordered by project first and
 * then by database, and equality and hashing use the same two fields.
 */
package unnamed;

public final class DatabaseKey implements Comparable {
  public final String projectId;
  public final String database;

  public DatabaseKey(String projectId, String database) {
    this.projectId = projectId;
    this.database = database;
  }

  @Override
  public int compareTo(Object o) {
    // Comparing with anything other than a DatabaseKey throws ClassCastException, and a null field
    // throws NullPointerException.
    DatabaseKey that = (DatabaseKey) o;
    int result = this.projectId.compareTo(that.projectId);
    if (result != 0) {
      return result;
    }
    return this.database.compareTo(that.database);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DatabaseKey that = (DatabaseKey) o;
    return projectId.equals(that.projectId) && database.equals(that.database);
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier mix, so equal keys always hash equally, as equals needs.
    int result = projectId.hashCode();
    result = 31 * result + database.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The text starts with "DatabaseId(" and lists the project before the database.
    return StringBuilders.concat(new StringBuilder("DatabaseId(").append(projectId).append(", "), this.database, ")");
  }

}
