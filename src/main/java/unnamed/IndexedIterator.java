/*
 * Iterates over one of nine byte source types through a single class. The constructor picked by
 * the source type sets kind (0 to 8), and next later uses kind to choose how to cast the source.
 * Each constructor stores the source, starts index at 0 and fixes size from the source's length at
 * that moment, so later growth or shrinking of the source is not seen. hasNext compares index with
 * size, next reads at index and advances, and remove always throws UnsupportedOperationException.
 * The index is a plain mutable field with no locking.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    /**
     * Source type tag: 0 ByteList, 1 ByteArrayHolder, 2 ByteSeq, 3 ByteView, 4 ByteBlocks, 5
     * ByteRange, 6 ByteFields, 7 ByteStream, 8 ByteString (handled by the default branches).
     */
    public final int kind;
    public final Iterable source;
    /**
     * Position of the next element to return, advanced by next and nextByte.
     */
    public int index;
    /**
     * Element count captured once at construction; the upper bound checked against index in
     * hasNext and next.
     */
    public final int size;

    /**
     * ByteString source: kind 8, size from length().
     */
    public IndexedIterator(ByteString s) {
        super();
        this.kind = 8;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    /**
     * Reads straight from the ByteArrayHolder's array without comparing against size and relies on
     * the array bound instead. For a 2-byte array, two calls return bytes 0 and 1; a third call
     * catches ArrayIndexOutOfBoundsException, reports its message and returns 0. The index is
     * incremented before the read, so it keeps growing past size on every such call. The cast
     * requires kind 1; any other source type throws ClassCastException.
     */
    public byte nextByte() {
        try {
            int idx = this.index;
            this.index = idx + 1;
            return ((ByteArrayHolder) this.source).bytes[idx];
        } catch (ArrayIndexOutOfBoundsException err) {
            IntrinsicsLogger.report(err.getMessage());
            return (byte) 0;
        }
    }

    /**
     * Every branch makes the same check, so the result is index < size whatever the kind. With
     * size 3 it is true for index 0, 1 and 2, and false from 3 on.
     */
    @Override  // java.util.Iterator
    public final boolean hasNext() {
        switch(this.kind) {
            case 0: {
                return this.index < this.size;
            }
            case 1: {
                return this.index < this.size;
            }
            case 2: {
                return this.index < this.size;
            }
            case 3: {
                return this.index < this.size;
            }
            case 4: {
                return this.index < this.size;
            }
            case 5: {
                return this.index < this.size;
            }
            case 6: {
                return this.index < this.size;
            }
            case 7: {
                return this.index < this.size;
            }
            default: {
                return this.index < this.size;
            }
        }
    }

    /**
     * Returns a boxed Byte. Within range, it reads byteAt(index) through the cast chosen by kind
     * and then increments index. Past the end, it calls Diagnostics.onExhausted and, if that
     * returns, yields null without moving index. Kind 1 hands off to nextByte instead, which has
     * no range check and returns 0 past the end.
     */
    @Override  // java.util.Iterator
    public final Object next() {
        Byte result;
        int i = this.kind;
        Iterable source = this.source;
        int size = this.size;
        // Shared result for the exhausted case in every branch except kind 1.
        Byte none = null;
        switch(i) {
            case 0: {
                // Reuses i, which held kind for the switch, to hold the current index.
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteList)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            case 1: {
                // Autoboxes the primitive from nextByte; this branch never returns null.
                return this.nextByte();
            }
            case 2: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteSeq)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            case 3: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteView)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            case 4: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteBlocks)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            case 5: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteRange)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            case 6: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteFields)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            case 7: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteStream)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
            // Kind 8, set only by the ByteString constructor.
            default: {
                i = this.index;
                if(i < size) {
                    this.index = i + 1;
                    result = ((ByteString)source).byteAt(i);
                }
                else {
                    Diagnostics.onExhausted();
                    result = none;
                }

                return result;
            }
        }
    }

    /**
     * Each numbered case throws, and the empty default falls through to the final throw, so every
     * kind ends in UnsupportedOperationException.
     */
    @Override  // java.util.Iterator
    public final void remove() {
        switch(this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                throw new UnsupportedOperationException();
            }
            case 3: {
                throw new UnsupportedOperationException();
            }
            case 4: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                throw new UnsupportedOperationException();
            }
            default: {
            }
        }

        throw new UnsupportedOperationException();
    }

    public IndexedIterator(ByteView s) {
        super();
        this.kind = 3;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    public IndexedIterator(ByteRange s) {
        super();
        this.kind = 5;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    public IndexedIterator(ByteFields s) {
        super();
        this.kind = 6;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    public IndexedIterator(ByteStream s) {
        super();
        this.kind = 7;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    public IndexedIterator(ByteSeq s) {
        super();
        this.kind = 2;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    public IndexedIterator(ByteBlocks s) {
        super();
        this.kind = 4;
        this.source = s;
        this.index = 0;
        this.size = s.length();
    }

    /**
     * ByteList takes its bound from size() rather than length().
     */
    public IndexedIterator(ByteList s) {
        super();
        this.kind = 0;
        this.source = s;
        this.index = 0;
        this.size = s.size();
    }

    /**
     * The bound is the backing array's length; reads for this kind go through nextByte.
     */
    public IndexedIterator(ByteArrayHolder s) {
        super();
        this.kind = 1;
        this.source = s;
        this.index = 0;
        this.size = s.bytes.length;
    }
}
