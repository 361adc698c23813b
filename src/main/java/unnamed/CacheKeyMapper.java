/*
 * Turns the outcome of a cache key lookup into a CachedPrompt, stores it on the owning PromptCache
 * and returns it. The mode fixed at construction decides which side is handled: a nonzero mode
 * takes a successful CacheResult, and mode 0 takes a CacheError and falls back to the owner's
 * legacy key.
 */
package unnamed;

public final class CacheKeyMapper implements Transform {
   public final int mode;
   public final PromptCache owner;

   public CacheKeyMapper(PromptCache owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object input) {
      int mode = this.mode;
      // The cast below depends on the mode. It fails with ClassCastException if input is not the
      // type that mode expects.
      if (mode != 0) {
         CacheResult result = (CacheResult)input;
         CachedPrompt entry = new CachedPrompt(result, new PromptKey(result.data));
         this.owner.entry = entry;
         return entry;
      } else {
         CacheError error = (CacheError)input;
         int level = DebugLog.LEVEL;
         DebugLog.error("", error);
         DebugLog.warning("Failed to get a cache key, reverting to legacy flow.");
         // The fallback entry carries no result, only the key the owner builds for the legacy
         // flow.
         CachedPrompt entry = new CachedPrompt(null, this.owner.legacyKey());
         this.owner.entry = entry;
         return entry;
      }
   }
}
