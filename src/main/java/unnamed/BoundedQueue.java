/*
 * Wraps a LinkedList as a first-in, first-out queue, where add appends at the tail and pollItem
 * takes from the head.
 */
package unnamed;

import java.util.LinkedList;

public class BoundedQueue {
	
	  public final int maxSize;
 	  public final LinkedList queue;
 	  public int size;
 	 
	public BoundedQueue(int capacity, int maxSize, int size)
	{
		// All three arguments are checked before any field is assigned.
		Preconditions2.checkArgument(capacity > 0);
		Preconditions2.checkArgument(maxSize >= 0);
		Preconditions2.checkArgument(size >= 0);
		this.maxSize = maxSize;
		queue = new LinkedList();
		this.size = size;
	}
	
	  public void add(Object element) {
		    queue.add(element);
	  }
	  /**
	   * LinkedList.poll returns null when the queue is empty, so callers get null rather than an
	   * exception.
	   */
	  public Object pollItem() {
		    Object toReturn = queue.poll();
		    return toReturn;
		  }
}
