/*
 * Feeds rope pieces onto a stack so that joining them yields a balanced tree. Balanced nodes are
 * pushed or merged by size bucket, while unbalanced ropes are split and their left and right
 * children fed recursively, left first, so byte order is kept.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStringTreeBuilder {
    public static final void pushByteString(ByteStringNode byteStringNode, ArrayDeque<ByteStringNode> arrayDeque) {
        if (byteStringNode.isBalanced()) {
            int indexOfTree = byteStringNode.size();
            // Finds the bucket k with MIN_LENGTHS[k] <= size. A miss returns -(insertion point)-1,
            // and the two steps below turn that into insertion point minus one, so a size between
            // entries k and k+1 gives k.
            int binarySearch = Arrays.binarySearch(ByteStringRope.MIN_LENGTHS, indexOfTree);
            if (binarySearch < 0) {
                binarySearch++;
                binarySearch = -binarySearch - 1;
            }
            int i11 = ByteStringRope.minLength(binarySearch + 1);
            if (arrayDeque.isEmpty() || arrayDeque.peek().size() >= i11) {
                arrayDeque.push(byteStringNode);
                return;
            }
            int N$iv = ByteStringRope.minLength(binarySearch);
            ByteStringNode n2 = arrayDeque.pop();
            // Smaller pending pieces are popped and joined on the left, as they came earlier in
            // the sequence.
            while (!arrayDeque.isEmpty() && arrayDeque.peek().size() < N$iv) {
                n2 =new ByteStringRope(arrayDeque.pop(), n2);
            }
            ByteStringRope byteStringRope = new ByteStringRope(n2, byteStringNode);
            while (!arrayDeque.isEmpty()) {
                int p12 = byteStringRope.totalSize;
                int b = Arrays.binarySearch(ByteStringRope.MIN_LENGTHS, p12);
                if (b < 0) {
                    b++;
                    b = -b - 1;
                }
                int i12 = ByteStringRope.minLength(b + 1);
                if (arrayDeque.peek().size() >= i12) {
                    break;
                }
                byteStringRope = new ByteStringRope(arrayDeque.pop(), byteStringRope);
            }
            arrayDeque.push(byteStringRope);
        } else if (byteStringNode instanceof ByteStringRope) {
            ByteStringRope rope = (ByteStringRope) byteStringNode;
            pushByteString(rope.left, arrayDeque);
            pushByteString(rope.right, arrayDeque);
        } else {
            ErrorLog.raise("Has a new type of ByteString been created? Found " + byteStringNode.getClass());

        }
    }

}
