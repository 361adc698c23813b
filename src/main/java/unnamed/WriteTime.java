package unnamed;

import java.util.Date;

/** The local time at which a batch of writes was made; every write in the batch shares it. */
public final class WriteTime {
    public final long millis;

    public WriteTime(Date date) {
        this.millis = date.getTime();
    }
}
