/*
 * Serves reads for one fixed cache key straight from a media3 SimpleCache, reading the span file
 * that covers the current position. open checks that the start position is available and sets the
 * byte budget. Without a PositionHolder this means the position is already cached; with one, it
 * requests a download and waits. read loops until a span file yields bytes, switching files as
 * spans run out and waiting again on gaps. readPosition, currentFile and currentFileEnd form the
 * cursor state shared by open, read and close. After each read the PositionHolder's
 * consumerPosition is raised under its lock.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CacheDataSource extends BaseDataSource {
  public final Cache cache0;
  public final PositionHolder listener;
  public final String key;

  public Uri uri;
  public long readPosition;
  public RandomAccessFile currentFile;
  /**
   * Absolute cache position where the open span file ends; the file is reused only while
   * readPosition is below it.
   */
  public long currentFileEnd;
  public boolean isOpen;
  /**
   * -1 means no known limit; otherwise it is the bytes still allowed before read reports end of
   * input.
   */
  public long bytesRemaining;

  public CacheDataSource(Cache cache, String key,
                         PositionHolder listener) {
    // BaseDataSource's flag is false, so this source is not reported as a network source.
    super(false);
    cache.getClass();
    this.cache0 = cache;
    this.key = key;
    this.listener = listener;
    bytesRemaining = -1;
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  @Override
  public final long open(DataSpec dataSpec) throws PositionNotCachedException, DataSourceException {
    dataSpec.getClass();
    uri = dataSpec.uri;
    readPosition = dataSpec.position;
    transferInitializing(dataSpec);

    // With a listener the position is treated as available after requestDownload and
    // awaitPosition; without one, at least one byte at the position must already be cached or open
    // throws.
    boolean indexedContentFound = true;
    String key = this.key;
    Cache cache0 = this.cache0;
    if (listener != null) {
      listener.requestDownload(readPosition);
      listener.awaitPosition(readPosition);
    } else {
      indexedContentFound = ((SimpleCache) cache0).isCached(key, readPosition, 1);
    }

    if (!indexedContentFound) {
      throw new PositionNotCachedException(readPosition);
    }

    // getContentLength gives -1 when no length is recorded, which skips both the range check and
    // the length-derived budget.
    long cachedDataLimit = ContentMetadata.getContentLength(((SimpleCache) cache0).getContentMetadata(key));
    // The requested position lies beyond the known content length.
    if (cachedDataLimit != -1L && (readPosition > cachedDataLimit)) {
      throw new DataSourceException(2008);
    }
    // An explicit spec length always wins; otherwise, for example, position 1000 with content
    // length 5000 gives a budget of 4000.
    if (dataSpec.length != -1L) {
      bytesRemaining = dataSpec.length;
    } else if (cachedDataLimit != -1L) {
      bytesRemaining = cachedDataLimit - readPosition;
    } else {
      bytesRemaining = -1L;
    }
    isOpen = true;
    transferStarted(dataSpec);
    return bytesRemaining;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) {
    try {
      buffer.getClass();
      // A zero-length request returns 0 before any cache work; a spent budget returns -1 as end of
      // input.
      if (readLength == 0) {
        return 0;
      }
      if (bytesRemaining == 0) {
        return -1;
      }

      String key = this.key;
      long currentRequestIntendedLength = readLength;
      int bytesRead;

      // Each pass reads from a span file and breaks, or drops an exhausted or stale file, or waits
      // for a download, then tries again.
      while (true) {
        // Re-read on every pass, so a length recorded while waiting is honored.
        long cachedDataLimit = ContentMetadata.getContentLength(((SimpleCache) cache0).getContentMetadata(key));

        if (cachedDataLimit != -1L && readPosition >= cachedDataLimit) {
          return -1;
        }

        RandomAccessFile currentFile = null;
        if ((this.currentFile != null) && readPosition < currentFileEnd) {
          currentFile = this.currentFile;
        }

        if (currentFile == null) {
          // The stale file is closed before the next span is looked up; close errors are ignored
          // because the file is discarded anyway.
          long span = readPosition;
          RandomAccessFile staleFile = this.currentFile;
          if (staleFile != null) {
            this.currentFile = null;
            currentFileEnd = 0;
            try {
              staleFile.close();
            } catch (Throwable e) {
            }
          }

          SimpleCache cache = (SimpleCache) cache0;
          // A positive result means cached bytes start exactly at the position, so there is a span
          // worth opening.
          long cachedLength = cache.getCachedLength(key, span, Long.MAX_VALUE);
          if (cachedLength > 0) {
            CacheSpan cacheSpan = null;
            try {
              if (false) {
                throw (Cache.CacheException) null;
              }
              cacheSpan = cache.startReadWrite(this.key, span, cachedLength);
            } catch (Cache.CacheException err) {
            }

            if (cacheSpan != null) {
              long spanPosition = cacheSpan.position;
              // A span that is not cached is released at once. For a cached span the file is
              // opened and positioned inside it: a span starting at 4096 with readPosition 5000
              // seeks to 904, and currentFileEnd becomes 4096 plus the span length.
              if (!cacheSpan.isCached) {
                cache.releaseHoleSpan(cacheSpan);
              } else {
                File file = cacheSpan.file;
                if (file != null) {
                  try {
                    RandomAccessFile openedFile = new RandomAccessFile(file, "");
                    openedFile.seek(span - spanPosition);
                    this.currentFile = openedFile;
                    currentFileEnd = spanPosition + cacheSpan.length;
                    currentFile = openedFile;
                  } catch (IOException e) {
                    currentFile = null;
                  }
                }
              }
            }
          }
        }

        // With no usable file, a source without a listener fails. With a listener it requests the
        // position, waits, and retries from the top.
        if (currentFile == null) {
          if (listener == null) {
            throw new PositionNotCachedException(readPosition);
          } else {
            listener.requestDownload(readPosition);
            listener.awaitPosition(readPosition);
          }
          continue;
        }

        // The read is capped by the request, the rest of the span file and the budget. For
        // example, 8192 requested, 3000 left in the file and a budget of 1000 reads 1000.
        long bytesToRead = Math.min(currentRequestIntendedLength,
            currentFileEnd - readPosition);
        if (bytesRemaining != -1L) {
          bytesToRead = Math.min(bytesToRead, bytesRemaining);
        }

        bytesRead = currentFile.read(buffer, offset, (int) bytesToRead);
        // A non-positive result means the file is used up; it is closed so the next pass looks up
        // the following span.
        if (bytesRead > 0) {
          break;
        }

        RandomAccessFile exhaustedFile = this.currentFile;
        if (exhaustedFile == null) {
          continue;
        }

        this.currentFile = null;
        currentFileEnd = 0;
        try {
          exhaustedFile.close();
        } catch (Throwable e) {
        }
      }

      readPosition += bytesRead;
      if (bytesRemaining != -1L) {
        bytesRemaining -= bytesRead;
      }
      bytesTransferred(bytesRead);
      // The unlocked check skips the lock when the position hasn't advanced, and the recheck under
      // the lock keeps consumerPosition from moving backward. notifyAll wakes threads waiting on
      // that lock.
      if (listener != null) {
        PositionHolder copyingListener = this.listener;
        long newPosition = readPosition;
        if (newPosition > copyingListener.consumerPosition) {
          synchronized (copyingListener.lock) {
            if (newPosition > copyingListener.consumerPosition) {
              copyingListener.consumerPosition = newPosition;
              copyingListener.lock.notifyAll();
            }
          }
        }
      }
      return bytesRead;
    } catch (Throwable e) {
      // Checked exceptions such as IOException pass through unwrapped even though read declares
      // none.
      throw sneakyThrow(e);
    }
  }

  @Override
  public final void close() {
    RandomAccessFile file = currentFile;
    if (file != null) {
      currentFile = null;
      currentFileEnd = 0;
      try {
        file.close();
      } catch (Throwable e) {
      }
    }
    uri = null;
    // isOpen makes transferEnded fire only once per successful open, even if close is called
    // repeatedly.
    if (isOpen) {
      isOpen = false;
      transferEnded();
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
