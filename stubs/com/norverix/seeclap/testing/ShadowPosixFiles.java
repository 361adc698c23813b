package com.norverix.seeclap.testing;

import android.system.ErrnoException;
import android.system.OsConstants;
import android.system.StructStat;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.nio.file.AccessDeniedException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Robolectric shadow for libcore's POSIX layer (android.system.Os) on the JVM: the file calls that
 * Robolectric leaves out or answers with zeros (lstat of a missing path, read, write, fsync, close,
 * rename, remove) work on the host's files, with the errno that the device would give.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowPosixFiles extends ShadowLinux {
  private static final Map<FileDescriptor, Opened> OPENED = new ConcurrentHashMap<>();

  private static final class Opened {
    final String path;
    final RandomAccessFile file;

    Opened(String path, RandomAccessFile file) {
      this.path = path;
      this.file = file;
    }
  }

  @Override
  @Implementation
  public void mkdir(String path, int mode) throws ErrnoException {
    try {
      Files.createDirectory(Paths.get(path));
    } catch (IOException e) {
      throw errno("mkdir", e);
    }
  }

  @Override
  @Implementation
  public StructStat stat(String path) throws ErrnoException {
    return statOf("stat", Paths.get(path));
  }

  @Override
  @Implementation
  protected StructStat lstat(String path) throws ErrnoException {
    return statOf("lstat", Paths.get(path), LinkOption.NOFOLLOW_LINKS);
  }

  @Override
  @Implementation
  protected StructStat fstat(String path) throws ErrnoException {
    return statOf("fstat", Paths.get(path));
  }

  @Override
  @Implementation
  protected StructStat fstat(FileDescriptor fd) throws ErrnoException {
    Opened opened = OPENED.get(fd);
    return opened == null ? super.fstat(fd) : statOf("fstat", Paths.get(opened.path));
  }

  @Override
  @Implementation
  protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
    // Unlike open(2), this ignores mode, so a created file gets the host's default permissions; it
    // also ignores O_APPEND, and O_WRONLY still opens the file for reading.
    Path file = Paths.get(path);
    if ((flags & OsConstants.O_NOFOLLOW) != 0 && Files.isSymbolicLink(file)) {
      throw new ErrnoException("open", OsConstants.ELOOP);
    }
    boolean exists = Files.exists(file, LinkOption.NOFOLLOW_LINKS);
    if ((flags & OsConstants.O_CREAT) != 0) {
      if (exists && (flags & OsConstants.O_EXCL) != 0) {
        throw new ErrnoException("open", OsConstants.EEXIST);
      }
    } else if (!exists) {
      throw new ErrnoException("open", OsConstants.ENOENT);
    }
    // A directory opens here under any access mode, where open(2) gives EISDIR for write access.
    if (Files.isDirectory(file)) {
      // A directory is opened read-only, as for fsync; it gives no bytes.
      FileDescriptor fd = new FileDescriptor();
      OPENED.put(fd, new Opened(path, null));
      return fd;
    }
    int access = flags & OsConstants.O_ACCMODE;
    try {
      RandomAccessFile raf = new RandomAccessFile(new File(path), access == OsConstants.O_RDONLY ? "r" : "rw");
      if ((flags & OsConstants.O_TRUNC) != 0 && access != OsConstants.O_RDONLY) {
        raf.setLength(0);
      }
      FileDescriptor fd = raf.getFD();
      OPENED.put(fd, new Opened(path, raf));
      return fd;
    } catch (IOException e) {
      // Every failure here, including a missing parent directory, gives EACCES, where open(2)
      // gives the matching errno, such as ENOENT.
      throw new ErrnoException("open", OsConstants.EACCES);
    }
  }

  @Override
  @Implementation
  protected FileDescriptor memfd_create(String name, int flags) throws ErrnoException {
    return super.memfd_create(name, flags);
  }

  @Override
  @Implementation
  protected int pread(FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount, long offset)
      throws ErrnoException, InterruptedIOException {
    return super.pread(fd, bytes, byteOffset, byteCount, offset);
  }

  @Implementation
  protected int read(FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount) throws ErrnoException {
    RandomAccessFile file = fileOf("read", fd);
    try {
      int read = file.read(bytes, byteOffset, byteCount);
      return Math.max(read, 0);
    } catch (IOException e) {
      throw new ErrnoException("read", OsConstants.EIO);
    }
  }

  @Implementation
  protected int write(FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount) throws ErrnoException {
    RandomAccessFile file = fileOf("write", fd);
    try {
      file.write(bytes, byteOffset, byteCount);
      return byteCount;
    } catch (IOException e) {
      throw new ErrnoException("write", OsConstants.EIO);
    }
  }

  @Implementation
  protected void fsync(FileDescriptor fd) throws ErrnoException {
    Opened opened = OPENED.get(fd);
    if (opened == null) throw new ErrnoException("fsync", OsConstants.EBADF);
    try {
      if (opened.file != null) opened.file.getFD().sync();
    } catch (IOException e) {
      throw new ErrnoException("fsync", OsConstants.EIO);
    }
  }

  @Implementation
  protected void close(FileDescriptor fd) throws ErrnoException {
    Opened opened = OPENED.remove(fd);
    // An unknown descriptor closes silently here, where close(2) gives EBADF.
    if (opened == null || opened.file == null) return;
    try {
      opened.file.close();
    } catch (IOException e) {
      throw new ErrnoException("close", OsConstants.EIO);
    }
  }

  @Implementation
  protected void rename(String oldPath, String newPath) throws ErrnoException {
    try {
      Files.move(Paths.get(oldPath), Paths.get(newPath), StandardCopyOption.REPLACE_EXISTING,
          StandardCopyOption.ATOMIC_MOVE);
    } catch (IOException e) {
      throw errno("rename", e);
    }
  }

  @Implementation
  protected void remove(String path) throws ErrnoException {
    try {
      Files.delete(Paths.get(path));
    } catch (IOException e) {
      throw errno("remove", e);
    }
  }

  private static RandomAccessFile fileOf(String call, FileDescriptor fd) throws ErrnoException {
    Opened opened = OPENED.get(fd);
    if (opened == null) throw new ErrnoException(call, OsConstants.EBADF);
    if (opened.file == null) throw new ErrnoException(call, OsConstants.EISDIR);
    return opened.file;
  }

  private static StructStat statOf(String call, Path path, LinkOption... options) throws ErrnoException {
    try {
      // This needs the host's unix attribute view; without it this throws
      // UnsupportedOperationException rather than ErrnoException.
      Map<String, Object> a = Files.readAttributes(path, "unix:*", options);
      // Block size is fixed at 4096, and blocks are the size rounded up to 512-byte units, not
      // what the host allocated; times keep only whole seconds.
      return new StructStat(
          ((Number) a.get("dev")).longValue(),
          ((Number) a.get("ino")).longValue(),
          (Integer) a.get("mode"),
          ((Number) a.get("nlink")).longValue(),
          (Integer) a.get("uid"),
          (Integer) a.get("gid"),
          ((Number) a.get("rdev")).longValue(),
          ((Number) a.get("size")).longValue(),
          seconds(a.get("lastAccessTime")),
          seconds(a.get("lastModifiedTime")),
          seconds(a.get("ctime")),
          4096,
          (((Number) a.get("size")).longValue() + 511) / 512);
    } catch (IOException e) {
      throw errno(call, e);
    }
  }

  private static long seconds(Object time) {
    return time instanceof FileTime ? ((FileTime) time).toMillis() / 1000 : 0;
  }

  private static ErrnoException errno(String call, IOException e) {
    // Any other IOException, such as NotDirectoryException, gives EIO, where the device would give
    // ENOTDIR or another specific errno.
    int errno = OsConstants.EIO;
    if (e instanceof NoSuchFileException) errno = OsConstants.ENOENT;
    else if (e instanceof FileAlreadyExistsException) errno = OsConstants.EEXIST;
    else if (e instanceof DirectoryNotEmptyException) errno = OsConstants.ENOTEMPTY;
    else if (e instanceof AccessDeniedException) errno = OsConstants.EACCES;
    return new ErrnoException(call, errno);
  }
}
