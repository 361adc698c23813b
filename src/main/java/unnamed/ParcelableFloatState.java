/*
 * Float state that works with snapshots and can be written to a Parcel: values live in a
 * FloatRecord chain read and written through Snapshots, and each real write notifies the current
 * snapshot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.StateRecord;

public final class ParcelableFloatState extends StateObjectBase implements Parcelable, SnapshotState, FloatValueHolder, FloatValueSource {

   public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new StateParcelCreator(27);
   public FloatRecord state;


   public ParcelableFloatState(float v) {
      SnapshotHandle snapshot = Snapshots.current();
      FloatRecord record = new FloatRecord(snapshot.getId(), v);
      // Outside the global snapshot, a second record with id 1 and the same value is chained
      // behind the record tagged with the current snapshot id.
      if (!(snapshot instanceof GlobalSnapshotHandle)) {
         record.setNext(new FloatRecord(1L, v));
      }

      this.state = record;
   }

   @Override
   public MutationPolicy getPolicy() {
      return MutationPolicies.DEFAULT;
   }

   @Override
   public void setFirstRecord(StateRecord record) {
      this.state = (FloatRecord)record;
   }

   @Override
   public StateRecord getFirstRecord() {
      return this.state;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final float getFloatValue() {
      return ((FloatRecord)Snapshots.readable(this.state, this)).value;
   }

   public void setFloatValue(float newValue) {
      FloatRecord current = (FloatRecord)Snapshots.currentRecord(this.state);
      // Setting the value already held returns early, so no record is made writable and no write
      // is notified.
      if (current.value == newValue) {
         return;
      }

      FloatRecord first = this.state;
      SnapshotHandle snapshot;
      // The writable record is obtained and updated under Snapshots.lock, and the write is
      // notified only after the lock is released.
      synchronized(Snapshots.lock) {
         snapshot = Snapshots.current();
         Object obj = Snapshots.writableRecord(first, this, snapshot, current);
         ((FloatRecord)obj).value = newValue;
      }

      Snapshots.notifyWrite(snapshot, this);
   }

   @Override
   public Object getValue() {
      return getFloatValue();
   }

   @Override
   public final StateRecord mergeRecords(StateRecord a, StateRecord b, StateRecord c) {
      FloatRecord current = (FloatRecord)b;
      FloatRecord applied = (FloatRecord)c;
      // Merging succeeds only when the current and applied records hold equal floats, returning b;
      // any difference returns null.
      return current.value == applied.value ? b : null;
   }

   @Override
   public void setValue(Object obj) {
      // Any Number is accepted and narrowed to float; other types fail the cast.
      float state = ((Number)obj).floatValue();
      setFloatValue(state);
   }

   @Override
   public String toString() {
      return "MutableFloatState(value=" + ((FloatRecord)Snapshots.currentRecord(this.state)).value + ")@" + this.hashCode();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Only the current float is written, not the snapshot records.
      dest.writeFloat(this.getFloatValue());
   }


}
