/*
 * Stateless step that turns each comparison into one of the three shared results LESS, EQUAL or
 * GREATER, using the comparator, int or boolean ordering that fits the arguments.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorResults extends ComparatorResult {

	   @Override
		public final ComparatorResult compare(Object left, Object right, Comparator comparator) {
	      return fromComparison(comparator.compare(left, right));
	   }

		@Override
		public final ComparatorResult compare(int left, int right) {
	      return fromComparison(Integer.compare(left, right));
	   }

		@Override
		public final ComparatorResult compareTrueFirst(boolean left, boolean right) {
	      // Arguments are swapped so that true sorts first: left true, right false gives
	      // Boolean.compare(false, true) = -1, which maps to LESS.
	      return fromComparison(Boolean.compare(right, left));
	   }

		@Override
		public final ComparatorResult compareFalseFirst(boolean left, boolean right) {
	      return fromComparison(Boolean.compare(left, right));
	   }
	   
	   @Override
	   public final int result() {
	      return 0;
	   }

	   /**
	    * Only the sign counts, so -7 gives LESS, 0 gives EQUAL and 3 gives GREATER.
	    */
	   public static final ComparatorResult fromComparison(int result) {
	      return result < 0 ? LESS : (result > 0 ? GREATER : EQUAL);
	   }
}
