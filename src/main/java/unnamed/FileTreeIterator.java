/*
 * Steps through one directory level: the first next() returns the root, later calls return its
 * entries one at a time, and null ends the walk.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * 文件树迭代器。
 */
public final class FileTreeIterator extends WalkState {

   public File[] children;
   public boolean started;
   public int index;
   public final FileTreeWalker owner;

   public FileTreeIterator(FileTreeWalker owner, File rootDir) {
      super(rootDir);
      this.owner = owner;
   }

   @Override
   public File next() {
      if (!this.started) {
         this.started = true;
         return this.root;
      } else {
         File[] entries = this.children;
         // Children are listed lazily on the second call; a null from listFiles is passed to the
         // owner's onFail callback, if set, with a DirectoryAccessException, and then next()
         // returns null.
         if (entries == null || this.index < entries.length) {
            if (this.children == null) {
               File root = this.root;
               this.children = root.listFiles();
               if (this.children == null) {
                  Function2 onFail = (Function2)this.owner.config.onFail;
                  if (onFail != null) {
                     DirectoryAccessException error = new DirectoryAccessException(root);
                     onFail.invoke(root, error);
                  }
               }

               entries = this.children;
               if (entries == null || entries.length == 0) {
                  return null;
               }
            }

            entries = this.children;
            // For a directory holding a and b, successive calls return root, a, b, then null once
            // index reaches the array length.
            return entries[this.index++];
         } else {
            return null;
         }
      }
   }
}
