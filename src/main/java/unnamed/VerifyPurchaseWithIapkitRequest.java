/*
 * Immutable holder of the inputs to a purchase verification. It carries optional Amazon, Apple and
 * Google props, an API key, a base URL, a nullable sandbox flag and options.
 */
package unnamed;

public final class VerifyPurchaseWithIapkitRequest {
   public final AmazonVerifyProps amazon;
   public final String apiKey;
   public final AppleVerifyProps apple;
   public final String baseUrl;
   public final GoogleVerifyProps google;
   public final Boolean sandbox;
   public final VerifyPurchaseOptions options;

   public VerifyPurchaseWithIapkitRequest(AmazonVerifyProps amazon, String apiKey, AppleVerifyProps apple, String baseUrl, GoogleVerifyProps google, Boolean sandbox, VerifyPurchaseOptions options) {
      this.amazon = amazon;
      this.apiKey = apiKey;
      this.apple = apple;
      this.baseUrl = baseUrl;
      this.google = google;
      this.sandbox = sandbox;
      this.options = options;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares amazon, apiKey, apple, baseUrl and google with ObjectEquality.areEqual. sandbox
      // and options take no part, so two requests that differ only there are equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof VerifyPurchaseWithIapkitRequest)) {
         return false;
      } else {
         VerifyPurchaseWithIapkitRequest that = (VerifyPurchaseWithIapkitRequest) other;
         if (!ObjectEquality.areEqual(this.amazon, that.amazon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.apiKey, that.apiKey)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.apple, that.apple)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.baseUrl, that.baseUrl)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.google, that.google)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds the same five fields with a 31 multiplier, with null counting as 0, so all-null fields
    * hash to 0. For apple and google it hashes their payload rather than the object, so a non-null
    * apple or google whose payload is null throws NullPointerException here.
    */
   @Override
   public final int hashCode() {
      AmazonVerifyProps amazon = this.amazon;
      int result = (amazon == null ? 0 : amazon.hashCode()) * 31;
      String apiKey = this.apiKey;
      result = (result + (apiKey == null ? 0 : apiKey.hashCode())) * 31;
      AppleVerifyProps apple = this.apple;
      result = (result + (apple == null ? 0 : apple.payload.hashCode())) * 31;
      String baseUrl = this.baseUrl;
      result = (result + (baseUrl == null ? 0 : baseUrl.hashCode())) * 31;
      GoogleVerifyProps google = this.google;
      return result + (google != null ? google.payload.hashCode() : 0);
   }

   /**
    * Labels the text RequestVerifyPurchaseWithIapkitProps and lists the same five fields, leaving
    * out sandbox and options.
    */
   @Override
   public final String toString() {
      return "RequestVerifyPurchaseWithIapkitProps(amazon=" + this.amazon + ", apiKey=" + this.apiKey + ", apple=" + this.apple + ", baseUrl=" + this.baseUrl + ", google=" + this.google + ")";
   }
}
