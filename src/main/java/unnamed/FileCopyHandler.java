/*
 * Copies a file or a whole directory into a target directory and returns the location of what was
 * written. When createIfMissing is set, a new child named after the source is created under target
 * first; otherwise the source is copied straight onto target. Any failure, including a
 * FileException for a missing name or a failed creation, is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

public final class FileCopyHandler extends FileCopyBase {
	   public final DirectoryHandle target;
	   public final boolean createIfMissing;

	   public FileCopyHandler(expo.modules.filesystem.fsops.DestinationSpec context, DirectoryHandle target, boolean createIfMissing) {
	      this.target = target;
	      this.createIfMissing = createIfMissing;
	   }

	   @Override
	   public final Object copyFile(FileHandle handle, lw1 continuation) {
	      try {
	         boolean isDirectory = handle.isDirectory();
	         FileHandle destination = this.target;
	         boolean createIfMissing = this.createIfMissing;
	         String fileName;
	         // Directories go through copyDirectory and files through copyFile; both paths share
	         // the same create-then-copy pattern.
	         if (isDirectory) {
	            if (createIfMissing) {
	               fileName = handle.getFileName();
	               if (fileName == null) {
	                  throw new FileException("Source has no directory name", null);
	               }

	               // A null return from createDirectory counts as failure and stops the copy
	               // before any data moves.
	               destination = this.target.createDirectory(fileName);
	               if (destination == null) {
	                  throw new FileException("Failed to create directory: " + fileName, null);
	               }
	            }

	            // Without createIfMissing, destination is still target, so the directory's
	            // contents are copied into target itself.
	            FileTransfer.copyDirectory(handle, destination);
	            return ((DirectoryHandle) destination).location;
	         }

	         if (createIfMissing) {
	            fileName = handle.getFileName();
	            if (fileName == null) {
	               throw new FileException("Source has no file name", null);
	            }

	            String type = handle.getType();
	            destination = this.target.createFile(type == null ? "*/*" : type, fileName);
	            if (destination == null) {
	               throw new FileException("Failed to create file: " + fileName, null);
	            }
	         }

	         FileTransfer.copyFile(handle, destination);
	         return ((DirectoryHandle) destination).location;
	      } catch (Throwable thrown) {
	         // Whatever the try block throws reaches the caller with its original type, not
	         // wrapped.
	         throw sneakyThrow(thrown);
	      }
	   }

	   // Rethrows any throwable without declaring it
	   @SuppressWarnings("unchecked")
	   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	      // The erased cast lets a checked throwable escape undeclared, and the RuntimeException
	      // return type lets callers write throw sneakyThrow(...) so the compiler sees the path
	      // end.
	      throw (T) thrown;
	   }
}
