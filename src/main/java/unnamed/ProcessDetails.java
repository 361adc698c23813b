/*
 * Value object describing a process by name, pid, importance and whether it is the default
 * process, with equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ProcessDetails) {
            ProcessDetails that = (ProcessDetails) obj;
            // processName is dereferenced directly, so equals and hashCode require it to be
            // non-null and throw NullPointerException otherwise.
            return (this.processName.equals(that.processName))
                    && this.pid == that.pid
                    && this.importance == that.importance
                    && this.isDefaultProcess == that.isDefaultProcess;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        result =  processName.hashCode();
        // A fold with multiplier 31: with name hash h, pid 5, importance 100 and isDefaultProcess
        // true, the result is ((h*31+5)*31+100)*31+1231, because Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        result = (31 * result) + pid;
        result = (31 * result) + importance;
        result = (31 * result) + Boolean.hashCode(isDefaultProcess);
        return result;
    }

    @Override
    public String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
