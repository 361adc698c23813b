package unnamed;

public abstract class IndexTable {
   public static final int[] table;

   static {
      int[] values = new int[CommonUtils.copyPrefix(16).length];

      // Entries that are missing at runtime are skipped.
      try {
         values[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      table = values;
   }
}
