/*
 * A source node that also exposes a data table.
 */
package unnamed;

public interface RecordSource extends SourceNode {
    DataTable getTable();
}
