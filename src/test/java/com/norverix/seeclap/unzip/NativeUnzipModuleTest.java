/*
 * Tests NativeUnzipModule.unzip through its promise. zip writes an archive of name and content
 * pairs into a temporary folder, and unzip runs the module on a source and a destination. The
 * tests check the resolved file list, what lands on disk, and the error codes for unsafe, blank or
 * missing input.
 */
package com.norverix.seeclap.unzip;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NativeUnzipModuleTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private NativeUnzipModule module() {
    return AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "NativeUnzip");
  }

  /**
   * Takes alternating entry names and contents, so the argument count must be even; each test may
   * call it once, since TemporaryFolder.newFile throws when in.zip already exists.
   */
  private File zip(String... namesAndContents) throws Exception {
    File zip = tmp.newFile("in.zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      for (int i = 0; i < namesAndContents.length; i += 2) {
        out.putNextEntry(new ZipEntry(namesAndContents[i]));
        out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
      }
    }
    return zip;
  }

  private PromiseResult unzip(String src, String dest) throws Exception {
    PromiseResult result = new PromiseResult();
    module().unzip(src, dest, result.promise);
    return result.await();
  }

  @Test
  public void extractsEntriesAndSkipsDotDotNames() throws Exception {
    // v1..2.txt holds .. inside a name, not as a path segment, yet the module still skips it.
    File zip = zip("a/b.txt", "hello", "v1..2.txt", "skipped");
    File dest = new File(tmp.getRoot(), "out");
    PromiseResult result = unzip("file://" + zip.getPath(), dest.getPath());

    assertNull(result.errorCode());
    ReadableArray files = ((ReadableMap) result.value).getArray("files");
    assertEquals(1, files.size());
    // The resolved URIs use the canonical destination, so the expected one is built from
    // getCanonicalFile.
    File extracted = new File(dest.getCanonicalFile(), "a/b.txt");
    assertEquals("file://" + extracted.getAbsolutePath(), files.getString(0));
    assertEquals("hello", new String(Files.readAllBytes(extracted.toPath()), StandardCharsets.UTF_8));
    assertFalse(new File(dest, "v1..2.txt").exists());
  }

  @Test
  public void entryEscapingThroughASymlinkRejectsTheCall() throws Exception {
    File dest = tmp.newFolder("out");
    File outside = tmp.newFolder("outside");
    // dest/link points at a sibling folder, so link/evil.txt would resolve outside dest.
    Files.createSymbolicLink(new File(dest, "link").toPath(), outside.toPath());
    PromiseResult result = unzip(zip("link/evil.txt", "x").getPath(), dest.getPath());

    // The whole call rejects instead of skipping the one entry, and nothing is written through the
    // link.
    assertEquals("E_UNSAFE_ENTRY", result.errorCode());
    assertFalse(new File(outside, "evil.txt").exists());
  }

  @Test
  public void blankOrMissingInputIsRejected() throws Exception {
    // A source of only a space rejects as bad input, while a missing file rejects with E_UNZIP and
    // a message that names the cause.
    assertEquals("E_BAD_INPUT", unzip(" ", tmp.getRoot().getPath()).errorCode());
    PromiseResult missing = unzip(new File(tmp.getRoot(), "none.zip").getPath(), tmp.getRoot().getPath());
    assertEquals("E_UNZIP", missing.errorCode());
    assertTrue(missing.error.getString("message").startsWith("source not found"));
  }
}
