package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.io.FilesKt;

/** Whole-file text and byte helpers. */
public final class FileExtKt {
    private FileExtKt() {
    }

    /** The lines of the UTF-8 text file, without their line terminators, in order. */
    public static ArrayList<String> readLines(File file) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The whole content of the file. */
    public static byte[] readBytes(File file) throws IOException {
        return FilesKt.readBytes(file);
    }

    /** Replaces the content of the file with bytes, creating the file if needed. */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        FilesKt.writeBytes(file, bytes);
    }
}
