/*
 * Value holder pairing a prompt prefix with the file descriptor of a cache file to read. Equality,
 * hash and text form are based on both fields.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class LlmPrefixParam {
   public final PromptPrefix promptPrefix;
   public final ParcelFileDescriptor cacheFileToRead;

   public LlmPrefixParam(PromptPrefix promptPrefix, ParcelFileDescriptor cacheFileToRead) {
      this.promptPrefix = promptPrefix;
      this.cacheFileToRead = cacheFileToRead;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof LlmPrefixParam) {
            LlmPrefixParam param = (LlmPrefixParam)other;
            // Both fields are dereferenced here and in hashCode, so they must be non-null.
            if (this.promptPrefix.equals(param.promptPrefix) && this.cacheFileToRead.equals(param.cacheFileToRead)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int prefixHash = this.promptPrefix.hashCode();
      // Prefix hash is XORed with 1000003, multiplied by 1000003 with int wraparound, then XORed
      // with the file hash. So swapping the two fields changes the result.
      return 1000003 * (prefixHash ^ 1000003) ^ this.cacheFileToRead.hashCode();
   }

   @Override
   public final String toString() {
      String prefixText = this.promptPrefix.toString();
      String fileText = String.valueOf(this.cacheFileToRead);
      // The 46 is the length of the two fixed labels, 28 plus 18, and the final 1 is for the
      // closing brace. This sizes the builder to the exact output length.
      StringBuilder builder = new StringBuilder(prefixText.length() + 46 + fileText.length() + 1);
      StringBuilderUtil.appendAll(builder, "LlmPrefixParam{promptPrefix=", prefixText, ", cacheFileToRead=", fileText);
      builder.append("}");
      return builder.toString();
   }
}
