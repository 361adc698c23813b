/*
 * A value object for one stack frame: a program counter, a symbol, an optional file, an offset and
 * an importance level. equals and hashCode use all five fields, so equal frames always hash alike.
 * symbol must be non-null, because both methods call methods on it, while a null file is handled
 * as its own value.
 */
package unnamed;

public final class StackFrame extends sz1 {
    public final String file;
    public final int importance;
    public final long offset;
    public final long pc;
    public final String symbol;

    public StackFrame(long j, String str, String str2, long j2, int i) {
        this.pc = j;
        this.symbol = str;
        this.file = str2;
        this.offset = j2;
        this.importance = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof sz1) {
            // Any sz1 reaching this point is cast to StackFrame before its fields are compared.
            StackFrame stackFrame = (StackFrame) ((sz1) obj);
            if (this.pc == stackFrame.pc && this.symbol.equals(stackFrame.symbol)) {
                String str = this.file;
                String str2 = stackFrame.file;
                if ((str == null ? str2 == null : str.equals(str2)) && this.offset == stackFrame.offset && this.importance == stackFrame.importance) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.pc;
        // Each long is folded into an int by XOR-ing its high and low 32-bit halves, and each
        // field is mixed in by multiplying the running value by 1000003 and XOR-ing in the field
        // hash, in the same order as equals compares them.
        int pcHash = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.symbol.hashCode();
        String str = this.file;
        int fileHash = (pcHash * 1000003) ^ (str == null ? 0 : str.hashCode());
        long j2 = this.offset;
        return (((fileHash * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.importance;
    }

    @Override
    public final String toString() {
        return "Frame{pc=" + this.pc + ", symbol=" + this.symbol + ", file=" + this.file + ", offset=" + this.offset + ", importance=" + this.importance + "}";
    }
}
