/*
 * Holds one stack frame's file, method name, line number and column, set once by the constructor
 * and read through getters.
 */
package unnamed;

/** One frame of a stack trace: file, method, line and column. */
public final class StackFrameInfo {
    private final String file;
    private final String methodName;
    private final int lineNumber;
    private final int column;

    public StackFrameInfo(String file, String methodName, int lineNumber, int column) {
        this.file = file;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.column = column;
    }

    public String getFile() {
        return file;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getColumn() {
        return column;
    }
}
