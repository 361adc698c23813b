/*
 * Immutable value holding a nullability qualifier, the collection of types it applies to, and a
 * definitely-not-null flag. equals, hashCode and toString are all value-based over these three
 * fields.
 */
package unnamed;

import java.util.Collection;

public final class JavaDefaultQualifiers {
   public final QualifierInfo nullabilityQualifier;
   public final Collection qualifierApplicabilityTypes;
   public final boolean definitelyNotNull;

   /**
    * This form derives the flag, which is true only when the qualifier's level is NOT_NULL.
    */
   public JavaDefaultQualifiers(QualifierInfo nullabilityQualifier, Collection qualifierApplicabilityTypes) {
      this(nullabilityQualifier, qualifierApplicabilityTypes, nullabilityQualifier.qualifier == NullabilityLevel.NOT_NULL);
   }

   public JavaDefaultQualifiers(QualifierInfo nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull) {
      super();
      // getClass() throws NullPointerException if the collection is null, rejecting it before any
      // field is set.
      qualifierApplicabilityTypes.getClass();
      this.nullabilityQualifier = nullabilityQualifier;
      this.qualifierApplicabilityTypes = qualifierApplicabilityTypes;
      this.definitelyNotNull = definitelyNotNull;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JavaDefaultQualifiers)) {
         return false;
      } else {
         JavaDefaultQualifiers that = (JavaDefaultQualifiers)other;
         // Fields are compared in declaration order, and the method returns false at the first
         // mismatch.
         if (!ObjectEquality.equal(this.nullabilityQualifier, that.nullabilityQualifier)) {
            return false;
         } else if (!ObjectEquality.equal(this.qualifierApplicabilityTypes, that.qualifierApplicabilityTypes)) {
            return false;
         } else {
            return this.definitelyNotNull == that.definitelyNotNull;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.nullabilityQualifier.hashCode();
      // Combines as ((qualifierHash * 31 + typesHash) * 31) + flagHash, so objects that are equal
      // under equals get equal hashes.
      result = (result * 31 + this.qualifierApplicabilityTypes.hashCode()) * 31;
      boolean notNull = this.definitelyNotNull;
      return result + Boolean.hashCode(notNull);
   }

   @Override
   public final String toString() {
      return "JavaDefaultQualifiers(nullabilityQualifier=" + this.nullabilityQualifier + ", qualifierApplicabilityTypes=" + this.qualifierApplicabilityTypes + ", definitelyNotNull=" + this.definitelyNotNull + ")";
   }
}
