package unnamed;

import androidx.media3.common.DataReader;

/** The input an extractor reads sample bytes from, held as media3's DataReader. */
public final class DataInput {
    public final DataReader reader;

    public DataInput(DataReader reader) {
        this.reader = reader;
    }
}
