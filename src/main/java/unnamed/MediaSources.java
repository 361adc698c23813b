package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;
import android.system.StructStatVfs;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Sources média : accès aux fichiers via File ou via URI SAF selon le chemin, ainsi que
 * les helpers associés (création, sondage, copie, déplacement, suppression vérifiée).
 */
public abstract class MediaSources {

    // Autorité du fournisseur SAF du stockage externe
    private static final String SAF_EXTERNALSTORAGE_AUTHORITY = "com.android.externalstorage.documents";

    // ENOSPC : le volume de destination est saturé
    private static final String ENOSPC_MSG = "ENOSPC: Not enough free space";

    // EFBIG : fichier source trop gros pour ce support
    private static final String EFBIG_MSG = "EFBIG: File too large for this drive";

    // Taille max d'un fichier sur FAT : 2^32 - 1 octets
    private static final long FAT_MAX_FILE_SIZE = 4294967295L;

    // Types de système de fichiers FAT
    private static final String FAT_FS_TYPE_VFAT = "vfat";
    private static final String FAT_FS_TYPE_MSDOS = "msdos";

    // Séparateurs des identifiants de document SAF : volume, puis chemin
    private static final char SAF_DOCUMENT_ID_SEPARATOR = ':';
    private static final char SAF_SLASH = '/';
    private static final String SAF_PATH_PREFIX = ":";

    // Marqueur d'URI : un chemin débutant par ce préfixe est un URI SAF, sinon un File classique
    private static final String CONTENT_URI_PREFIX = "content://";

    // Dossier contenant les volumes montés sous Android
    private static final String STORAGE_DIR = "storage";

    // Noms de volumes qui ne désignent pas un support externe
    private static final String EMULATED_VOLUME = "emulated";
    private static final String SELF_VOLUME = "self";
    private static final String PRIMARY_VOLUME = "primary";
    private static final String HOME_VOLUME = "home";

    // Nom du dossier de l'app sur le stockage partagé
    private static final String SEECLAP_DIR_NAME = "SeeClap";

    // Taille des blocs de copie (1 Mio)
    private static final int COPY_CHUNK = 1048576;

    // Intervalle minimal entre deux notifications de progression
    private static final long PROGRESS_INTERVAL_MS = 500L;

    // Nombre d'octets copiés entre deux instantanés d'empreinte (8 Mio)
    private static final long SNAPSHOT_INTERVAL_BYTES = 8388608L;

    /**
     * Ouvre en écriture une destination gérée par l'app en exigeant qu'elle soit encore vide
     * (sinon elle a été remplacée entre-temps). Appelé par {@link #copyFile} et
     * {@link #copyFromStream}.
     */
    public static OutputSink openEmptyOutput(Context context, String path) throws ErrnoException, IOException {
        if (!isOwnedPath(context, path)) {
            ErrorLog.reportFailure("Failed requirement.");
            return null;
        }
        if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
            RandomAccessFile raf = new RandomAccessFile(new File(path), "");
            try {
                if (raf.length() != 0) throw new IllegalArgumentException("Destination remplacée ou non vide");
            } catch (Exception e) {
                raf.close();
                throw e;
            }
            return new OutputSink(raf, null, null, CollectionUtils.listOfOne(raf));
        }
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "");
        if (descriptor == null) {
            CatalogueLog.error("Destination illisible");
            return null;
        }
        try {
            if (Os.fstat(descriptor.getFileDescriptor()).st_size != 0) throw new IllegalArgumentException("Destination remplacée ou non vide");
        } catch (Exception e) {
            descriptor.close();
            throw e;
        }
        FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor());
        return new OutputSink(null, stream.getChannel(), descriptor, CollectionUtils.asList(new Closeable[] { stream, descriptor }));
    }

    /**
     * Ouvre le ParcelFileDescriptor correspondant à un chemin, ou null s'il est inaccessible
     * plutôt que de lever une exception.
     */
    public static ParcelFileDescriptor openDescriptor(Context context, String path) {
        try {
            if (StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
                return context.getContentResolver().openFileDescriptor(Uri.parse(path), "");
            }
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Ouvre une source en lecture selon son type de chemin (File ou URI SAF). Appelé par
     * {@link #readRange} pour lire une plage, et par {@link #copyFile} pour l'entrée en
     * copie brute octet-à-octet.
     */
    public static FileSource openSource(Context context, String path) throws FileNotFoundException {
        if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
            RandomAccessFile raf = new RandomAccessFile(new File(path), "");
            return new FileSource(raf, null, CollectionUtils.listOfOne(raf));
        }
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "");
        if (descriptor == null) throw new FileNotFoundException(path);
        FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
        return new FileSource(null, stream.getChannel(), CollectionUtils.asList(new Closeable[] { stream, descriptor }));
    }

    /**
     * Ouvre un OutputSink à une position précise (ou tronque à zéro si position nulle).
     */
    public static OutputSink openOutputAt(Context context, String path, Long position) {
        try {
            if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
                RandomAccessFile raf = new RandomAccessFile(new File(path), "");
                try {
                    if (position != null) raf.seek(position);
                    else raf.setLength(0);
                } catch (Exception e) {
                    raf.close();
                    throw e;
                }
                return new OutputSink(raf, null, null, CollectionUtils.listOfOne(raf));
            }
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "");
            if (descriptor == null) {
                CatalogueLog.error("Cannot open destination");
                return null;
            }
            FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor());
            FileChannel channel = stream.getChannel();
            try {
                if (position != null) channel.position(position);
                else channel.truncate(0);
            } catch (Exception e) {
                try { stream.close(); } catch (Exception closeError) { /* best-effort */ }
                try { descriptor.close(); } catch (Exception closeError) { /* best-effort */ }
                throw e;
            }
            return new OutputSink(null, channel, descriptor, CollectionUtils.asList(new Closeable[] { stream, descriptor }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Indique si un emplacement est joignable : le dossier applicatif et les chemins hors
     * volume externe le sont toujours, un volume externe seulement s'il est monté. Appelé par
     * {@link #fileStorageInfo} et {@link #deleteFile}.
     */
    public static boolean isWritableLocation(Context context, File file) {
        // Dossier applicatif : toujours joignable
        if (StringMatch.startsWith(file.getPath(), context.getFilesDir().getPath() + "/", false)) return true;
        // Hors volume externe identifié : joignable
        if (volumeName(file.getPath()) == null) return true;
        // Volume externe : joignable uniquement si le volume est monté
        String state = Environment.getExternalStorageState(file);
        return ObjectEquality.areEqual(state, Environment.MEDIA_MOUNTED) || ObjectEquality.areEqual(state, Environment.MEDIA_MOUNTED_READ_ONLY);
    }

    // =====================================================================
    //  Médias : création de destinations, sondage, copie,
    //  déplacement, suppression vérifiée et volumes montés
    // =====================================================================

    /**
     * Crée l'arborescence de sous-dossiers sous la racine (chemin de fichier ou arbre SAF, sous
     * un dossier {@code SeeClap}), puis crée le fichier cible. Sur le stockage partagé, le nom est
     * rendu unique par un suffixe " (n)" et le dossier est masqué par un {@code .nomedia} ; sous
     * SAF, un fichier texte optionnel décrit par {@code spec} est écrit dans le dossier {@code SeeClap}.
     */
    public static @Nullable String createDestination(Context context, @NonNull String root, @NonNull ArrayList<String> segments,
                                              @NonNull String name, @Nullable TextFileSpec spec) throws IOException {
        for (String segment : segments) {
            if (segment.length() <= 0 || StringUtils.containsChar(segment, '/') || segment.equals("..") || segment.equals(".")) {
                ErrorLog.reportFailure("Failed requirement.");
                return null;
            }
        }
        if (name.length() <= 0 || StringUtils.containsChar(name, '/') || name.equals("..") || name.equals(".")) {
            ErrorLog.reportFailure("Failed requirement.");
            return null;
        }

        if (!StringMatch.startsWith(root, CONTENT_URI_PREFIX, false)) {
            // Chemin de fichier classique : crée les dossiers puis le fichier
            File dir = new File(root);
            for (String segment : segments) dir = new File(dir, segment);
            if (!dir.exists() && !dir.mkdirs()) { CatalogueLog.error("Cannot create destination directory"); return null; }
            // Racine dans le dossier applicatif : chemin rendu tel quel, sans création
            if (StringMatch.startsWith(new File(root).getCanonicalPath(), context.getFilesDir().getCanonicalPath() + "/", false)) {
                return new File(dir, name).getPath();
            }
            // Stockage partagé : masque la racine au scanner média
            try {
                File nomedia = new File(root, ".nomedia");
                if (!nomedia.exists()) nomedia.createNewFile();
            } catch (Exception e) { /* optionnel */ }

            for (int i = 0; i < 1000; i++) {
                String candidateName = i == 0 ? name
                        : (StringUtils.lastIndexOf(name, '.', 0, 6) > 0 ? name.substring(0, StringUtils.lastIndexOf(name, '.', 0, 6)) + " (" + i + ")" + name.substring(StringUtils.lastIndexOf(name, '.', 0, 6))
                        : name + " (" + i + ")");
                File candidate = new File(dir, candidateName);
                if (candidate.createNewFile()) return candidate.getPath();
            }
            CatalogueLog.error("Cannot create file");
            return null;
        }

        // URI d'arbre SAF : crée les dossiers via DocumentsContract
        Uri treeUri = Uri.parse(root);
        if (!SAF_EXTERNALSTORAGE_AUTHORITY.equals(treeUri.getAuthority())) {
            ErrorLog.reportFailure("Failed requirement.");
            return null;
        }
        Uri currentDocUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        List<String> allSegments = ListUtils.plus(CollectionUtils.listOfOne(SEECLAP_DIR_NAME), segments);
        String primaryMimeType = null;
        int firstSegmentIndex = 0;
        for (String segment : allSegments) {
            int index = firstSegmentIndex++;
            Uri childDocUri = null;
            Cursor cursor = context.getContentResolver().query(
                    DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                            DocumentsContract.getDocumentId(currentDocUri)),
                    new String[] { DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE },
                    null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String mimeType = cursor.getString(2);
                        if (segment.equals(cursor.getString(1))
                                && DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)) {
                            childDocUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0));
                            break;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            if (childDocUri == null) {
                childDocUri = DocumentsContract.createDocument(context.getContentResolver(), currentDocUri,
                        DocumentsContract.Document.MIME_TYPE_DIR, segment);
                if (childDocUri == null) { CatalogueLog.error("Cannot create folder"); return null; }
            }
            if (index == 0) {
                // Noms déjà présents dans le dossier SeeClap ; null si le dossier n'a pas pu être lu
                HashSet<String> existingNames = null;
                try (Cursor probe = context.getContentResolver().query(
                        DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                                DocumentsContract.getDocumentId(childDocUri)),
                        new String[] { DocumentsContract.Document.COLUMN_DISPLAY_NAME }, null, null, null)) {
                    if (probe != null) {
                        existingNames = new HashSet<>();
                        while (probe.moveToNext()) {
                            String child = probe.getString(0);
                            if (child != null) existingNames.add(child);
                        }
                    }
                } catch (Exception e) {
                    existingNames = null;
                }
                if (existingNames != null) {
                    // Masque au balayage médiathèque OS
                    if (!existingNames.contains(".nomedia")) {
                        try {
                            DocumentsContract.createDocument(context.getContentResolver(), childDocUri, "application/octet-stream", ".nomedia");
                        } catch (Exception e) { /* optionnel */ }
                    }
                    if (spec != null) {
                        String descriptorName = spec.name;
                        if (!StringUtils.isBlank(descriptorName) && !existingNames.contains(descriptorName)) {
                            try {
                                Uri descriptorUri = DocumentsContract.createDocument(context.getContentResolver(), childDocUri, "text/plain", descriptorName);
                                if (descriptorUri != null) {
                                    OutputStream out = context.getContentResolver().openOutputStream(descriptorUri);
                                    if (out != null) try (out) { out.write(spec.content.getBytes(TextCharsets.CONTENT)); } catch (Exception e) { /* optionnel */ }
                                }
                            } catch (Exception e) { /* optionnel */ }
                        }
                    }
                }
            }
            currentDocUri = childDocUri;
        }
        String ext = StringUtils.substringAfterLast('.', name, "").toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = "application/octet-stream";
        primaryMimeType = mime;
        Uri fileDocUri = DocumentsContract.createDocument(context.getContentResolver(), currentDocUri, primaryMimeType, name);
        if (fileDocUri == null) { CatalogueLog.error("Cannot create file"); return null; }
        return fileDocUri.toString();
    }

    /**
     * Renvoie seulement l'état d'existence d'un chemin sondé par {@link #storageInfo}. Appelé par
     * {@link #move} et {@link #deleteVerified}.
     */
    public static StorageState existence(Context context, @NonNull String path) {
        return storageInfo(context, path).status;
    }

    /**
     * Interroge les métadonnées d'un document SAF (taille, date, type de dossier) via son URI,
     * ou null si le fournisseur ne renvoie rien.
     */
    public static DocumentInfo queryDocumentInfo(Context context, Uri docUri) throws IOException {
        String[] columns = { DocumentsContract.Document.COLUMN_SIZE, DocumentsContract.Document.COLUMN_LAST_MODIFIED, DocumentsContract.Document.COLUMN_MIME_TYPE };
        Cursor cursor = context.getContentResolver().query(
                docUri,
                columns, null, null, null);
        if (cursor == null) return null;
        try (cursor) {
            return cursor.moveToFirst() ? new DocumentInfo(
                    cursor.isNull(0) ? -1 : cursor.getLong(0),
                    cursor.isNull(1) ? 0 : cursor.getLong(1),
                    DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(2))) : null;
        }
    }

    /**
     * Lit une plage d'octets d'un fichier (File ou URI SAF) ; null si le fichier est trop court,
     * si la lecture s'arrête avant la fin de la plage ou en cas d'erreur.
     */
    public static byte[] readRange(Context context, @NonNull String path, long offset, int length) {
        try (FileSource source = openSource(context, path)) {
            RandomAccessFile raf = (RandomAccessFile) source.raf;
            FileChannel channel = (FileChannel) source.channel;
            if ((raf != null ? raf.length() : channel.size()) < offset + length) return null;
            if (raf != null) raf.seek(offset);
            else channel.position(offset);
            byte[] buffer = new byte[length];
            int filled = 0;
            while (filled < length) {
                int read = source.read(buffer, filled, length - filled);
                if (read <= 0) return null;
                filled += read;
            }
            return buffer;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calcule l'empreinte SHA-256 hexadécimale d'un tableau d'octets. Appelé par
     * {@link #matchesSample} pour comparer les échantillons de début et de fin.
     */
    public static @NonNull String sha256Hex(byte[] bytes) {
        try {
            return hexEncode(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sonde un chemin (File ou URI SAF) : état d'existence, dossier ou non, taille.
     * Toute erreur donne un état injoignable.
     */
    public static @NonNull StorageInfo storageInfo(Context context, @NonNull String path) {
        try {
            return StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)
                    ? uriStorageInfo(context, Uri.parse(path))
                    : fileStorageInfo(context, new File(path));
        } catch (Exception e) {
            return new StorageInfo(StorageState.UNREACHABLE, false, -1);
        }
    }

    /**
     * Sonde un document SAF. S'il est introuvable, remonte ses ancêtres dans l'arbre : le premier
     * parent lisible indique si le document est réellement absent ; sinon l'état reste injoignable.
     */
    public static @NonNull StorageInfo uriStorageInfo(Context context, @NonNull Uri uri) {
        StorageState status = StorageState.UNREACHABLE;
        DocumentInfo documentInfo = null;
        try {
            documentInfo = queryDocumentInfo(context, uri);
        } catch (Exception e) { /* document illisible */ }
        if (documentInfo != null) {
            return new StorageInfo(StorageState.PRESENT, documentInfo.directory, documentInfo.size);
        }
        String treeDocId, documentId;
        try {
            treeDocId = DocumentsContract.getTreeDocumentId(uri);
            documentId = DocumentsContract.getDocumentId(uri);
        } catch (Exception e) {
            return new StorageInfo(status, false, -1);
        }
        while (true) {
            String parentDocId = null;
            if (!documentId.equals(treeDocId)) {
                int colon = StringUtils.indexOf(documentId, SAF_DOCUMENT_ID_SEPARATOR, 0, 6);
                if (colon >= 0) {
                    int slash = StringUtils.lastIndexOf(documentId, SAF_SLASH, 0, 6);
                    parentDocId = slash > colon ? documentId.substring(0, slash) : documentId.substring(0, colon + 1);
                    // Le parent doit rester dans l'arbre autorisé
                    if (parentDocId.equals(documentId) || !parentDocId.equals(treeDocId) && !StringMatch.startsWith(parentDocId, StringMatch.endsWith(treeDocId, SAF_PATH_PREFIX, false) ? treeDocId : treeDocId + SAF_SLASH, false)) parentDocId = null;
                }
            }
            if (parentDocId == null) break;
            HashSet<String> children = null;
            try (Cursor cursor = context.getContentResolver().query(
                    DocumentsContract.buildChildDocumentsUriUsingTree(uri, parentDocId),
                    new String[] { DocumentsContract.Document.COLUMN_DOCUMENT_ID }, null, null, null)) {
                if (cursor != null) {
                    children = new HashSet<>();
                    while (cursor.moveToNext()) {
                        String child = cursor.getString(0);
                        if (child != null) children.add(child);
                    }
                }
            } catch (Exception e) {
                children = null;
            }
            if (children != null) {
                if (!children.contains(documentId)) status = StorageState.ABSENT;
                break;
            }
            if (parentDocId.equals(treeDocId)) break;
            documentId = parentDocId;
        }
        return new StorageInfo(status, false, -1);
    }

    /**
     * Sonde un fichier via lstat. Un fichier introuvable (ENOENT, ENOTDIR) n'est déclaré absent
     * que si son emplacement est joignable ; toute autre erreur le rend injoignable.
     */
    public static @NonNull StorageInfo fileStorageInfo(Context context, @NonNull File file) {
        try {
            StructStat stat = Os.lstat(file.getPath());
            return new StorageInfo(StorageState.PRESENT, OsConstants.S_ISDIR(stat.st_mode),
                    OsConstants.S_ISREG(stat.st_mode) ? stat.st_size : -1);
        } catch (ErrnoException e) {
            final boolean absent = (e.errno == OsConstants.ENOENT) || (e.errno == OsConstants.ENOTDIR);
            return new StorageInfo(absent && isWritableLocation(context, file)
                    ? StorageState.ABSENT
                    : StorageState.UNREACHABLE,
                    false, -1);
        }
    }

    /**
     * Vérifie qu'un fichier correspond à un échantillon attendu : même taille et mêmes SHA-256
     * sur les 64 Kio de début et de fin. Un fichier attendu vide doit être lu vide.
     */
    public static boolean matchesSample(Context context, @NonNull String path, @NonNull SampleSpec spec) {
        long size = spec.getLength(); String headHash = spec.head; String tailHash = spec.tail;
        StorageInfo info = storageInfo(context, path);
        if (info.status != StorageState.PRESENT || info.directory) return false;
        if (size == 0) {
            if (info.size != 0) return false;
            try (FileSource source = openSource(context, path)) {
                RandomAccessFile raf = (RandomAccessFile) source.raf;
                return (raf != null ? raf.length() : ((FileChannel) source.channel).size()) == 0;
            } catch (Exception e) {
                return false;
            }
        }
        if (info.size != size || headHash == null || tailHash == null) return false;
        int window = (int) Math.min(0x10000, size);
        byte[] head = readRange(context, path, 0, window);
        if (head == null) return false;
        byte[] tail = readRange(context, path, size - window, window);
        return tail != null && sha256Hex(head).equals(headHash) && sha256Hex(tail).equals(tailHash);
    }

    /**
     * Retourne l'identifiant du volume de stockage sous-jacent (nom du volume externe
     * pour un système de fichiers natif, id de volume SAF pour une URI). Appelé par
     * {@link #maxFileSize} pour déterminer la limite de taille du support.
     */
    public static String volumeId(Context context, @NonNull String path) {
        try {
            if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) return volumeName(path);
            Uri uri = Uri.parse(path);
            String treeId;
            try {
                treeId = DocumentsContract.getDocumentId(uri);
            } catch (Exception e) {
                treeId = DocumentsContract.getTreeDocumentId(uri);
            }
            String vpart = StringUtils.substringBefore(treeId, SAF_DOCUMENT_ID_SEPARATOR);
            return vpart.length() > 0 && !vpart.equals(PRIMARY_VOLUME) && !vpart.equals(HOME_VOLUME) ? vpart : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Extrait le nom de volume externe d'un chemin de stockage de la forme
     * {@code /storage/<volume>/...} (sinon null : stockage interne ou répertoire virtuel).
     * Appelé par {@link #volumeId} et {@link #isWritableLocation}.
     */
    public static @Nullable String volumeName(@NonNull String path) {
        List<String> parts = StringUtils.splitBy(new File(path).getPath(), new char[] {});
        if (parts.size() > 2
                && ObjectEquality.areEqual(parts.get(1), STORAGE_DIR)
                && !ObjectEquality.areEqual(parts.get(2), EMULATED_VOLUME)
                && !ObjectEquality.areEqual(parts.get(2), SELF_VOLUME)
                && parts.get(2).length() > 0) return parts.get(2);
        return null;
    }

    /**
     * Construit la liste des répertoires gérés par l'app ({@code downloads/} et
     * {@code ImportedVideos/} du stockage applicatif, {@code downloads/} des volumes externes
     * via getExternalFilesDirs). Appelé par {@link #isAppManagedPath} et {@link #isAppManagedFile}.
     */
    public static @NonNull ArrayList<File> downloadDirs(Context context) {
        ArrayList<File> dirs = CollectionUtils.arrayListOf(new File[] {
                new File(context.getFilesDir(), "downloads"), new File(context.getFilesDir(), "ImportedVideos") });
        try {
            for (File dir : (ArrayList<File>) ArrayUtils.filterNotNull(context.getExternalFilesDirs(null)))
                dirs.add(new File(dir, "downloads"));
        } catch (Exception e) { /* optionnel */ }
        return dirs;
    }

    /**
     * Retourne l'espace disponible en octets sur le volume du chemin (getUsableSpace du premier
     * ancêtre existant pour un fichier, fstatvfs pour une URI SAF), ou -1 si inconnu.
     * Appelé par {@link #copyFile} avant toute écriture réelle.
     */
    public static long freeSpace(Context context, @NonNull String path) {
        try {
            long bavail, frsize;
            if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
                File target = new File(path);
                while (target != null && !target.exists()) target = target.getParentFile();
                return target != null ? target.getUsableSpace() : -1;
            }
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "");
            if (descriptor == null) return -1;
            try {
                StructStatVfs stat = Os.fstatvfs(descriptor.getFileDescriptor());
                bavail = stat.f_bavail;
                frsize = stat.f_frsize;
            } finally {
                descriptor.close();
            }
            return bavail * frsize;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Calcule l'empreinte de contenu d'un fichier : SHA-256 de sa taille et de ses 64 Kio
     * de début et de fin. Null si le chemin n'est pas un fichier lisible.
     */
    public static @Nullable String contentHash(Context context, @NonNull String path) {
        StorageInfo info = storageInfo(context, path);
        long size = info.size;
        if (info.status != StorageState.PRESENT || info.directory || size < 0) return null;
        int window = (int) Math.min(0x10000, size);
        byte[] head = readRange(context, path, 0, window);
        if (head == null) return null;
        byte[] tail = readRange(context, path, size - window, window);
        if (tail == null) return null;
        return fingerprint(size, head, tail);
    }

    public static @NonNull String fingerprint(long size, byte[] head, byte[] tail) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update((size + "|").getBytes(TextCharsets.DIGEST));
            d.update(head);
            d.update(new byte[] { '|' });
            d.update(tail);
            return hexEncode(d.digest());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copie un fichier octet par octet vers une destination vide, avec vérification d'espace
     * (ENOSPC/EFBIG), progression périodique, instantané d'empreinte via {@code snapshot} à
     * chaque bloc et synchronisation finale ; vérifie que le résultat a exactement la taille source.
     */
    public static @NonNull CopyResult copyFile(Context context, @NonNull String src, @NonNull String dst,
            ProgressCallback progress, CancelCheck cancel, HashCallback snapshot) throws ErrnoException, IOException {
        try {
            long srcSize = fileSize(context, src);
            long copied = 0;
            if (srcSize <= 0) throw new FileNotFoundException(src);
            // Marge de 64 Mio au-delà de la taille source
            long free = freeSpace(context, dst);
            if (0 <= free && free < 67108864L + srcSize) { CatalogueLog.error(ENOSPC_MSG); return null; }
            if (srcSize > maxFileSize(context, dst)) { CatalogueLog.error(EFBIG_MSG); return null; }
            ResumeBuffer buffer = new ResumeBuffer();
            try (FileSource in = openSource(context, src); OutputSink out = openEmptyOutput(context, dst)) {
                snapshot.invoke(buffer.snapshot());
                byte[] buf = new byte[COPY_CHUNK];
                long lastProgress = 0;
                while (true) {
                    if ((Boolean) cancel.invoke()) throw new CancelledException();
                    int n = in.read(buf, 0, COPY_CHUNK);
                    if (n < 0) break;
                    if (n == 0) continue;
                    out.write(buf, n);
                    buffer.update(buf, n);
                    snapshot.invoke(buffer.snapshot());
                    copied += n;
                    long now = System.currentTimeMillis();
                    if (now - lastProgress >= PROGRESS_INTERVAL_MS) { progress.invoke(copied, srcSize); lastProgress = now; }
                }
                if (out.raf != null) out.raf.getFD().sync();
                else out.channel.force(true);
            }
            progress.invoke(copied, srcSize);
            long destSize = fileSize(context, dst);
            if (copied != srcSize || destSize != srcSize) {
                CatalogueLog.error("Copy incomplete (" + destSize + "/" + srcSize + " bytes)");
                return null;
            }
            return new CopyResult(srcSize, buffer.digest());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Supprime un fichier (File ou URI SAF) ; jamais un dossier. Un fichier déjà absent compte
     * comme supprimé si son emplacement est joignable (volume monté, ou racine de l'arbre SAF lisible).
     */
    public static boolean deleteFile(Context context, @NonNull String path) {
        try {
            if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
                File file = new File(path);
                if (!file.exists()) return isWritableLocation(context, file);
                if (!file.isFile()) return false;
                return file.delete();
            }
            Uri uri = Uri.parse(path);
            DocumentInfo documentInfo = queryDocumentInfo(context, uri);
            if (documentInfo != null) {
                if (!documentInfo.directory) return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                return false;
            }
            Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            return queryDocumentInfo(context, rootUri) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Supprime la source {@code srcPath} une fois sa copie {@code destPath} vérifiée ; renvoie
     * {@link OwnedFileResult#DELETED} en cas de succès, {@link OwnedFileResult#UNREACHABLE} si un
     * des chemins est injoignable, ou {@link OwnedFileResult#REFUSED} si la copie n'a pas pu être vérifiée.
     */
    public static OwnedFileResult move(Context context, @NonNull String srcPath, @NonNull String destPath) {
        if (!isAllowed(context, srcPath)) return OwnedFileResult.REFUSED;
        StorageInfo info = storageInfo(context, srcPath);
        long size = info.size;
        switch (info.status) {
            case PRESENT:
                break;
            // Source déjà absente
            case ABSENT: return OwnedFileResult.DELETED;
            case UNREACHABLE: return OwnedFileResult.UNREACHABLE;
            default:
                Diagnostics.unexpectedBranch();
                return null;
        }
        if (info.directory || size < 0) return OwnedFileResult.REFUSED;
        final boolean verified;
        boolean destVerified = false;
        if (size == 0) {
            verified = true;
        } else {
            StorageInfo destinationInfo = storageInfo(context, destPath);
            if (destinationInfo.status == StorageState.UNREACHABLE) return OwnedFileResult.UNREACHABLE;
            if (destinationInfo.status != StorageState.PRESENT || destinationInfo.directory || destinationInfo.size < size) {
                destVerified = false;
            } else {
                int window = (int) Math.min(0x10000, size);
                byte[] sourceHead = readRange(context, srcPath, 0, window);
                long tailOffset = size - window;
                byte[] sourceTail = readRange(context, srcPath, tailOffset, window);
                byte[] destHead = readRange(context, destPath, 0, window);
                byte[] destTail = readRange(context, destPath, tailOffset, window);
                destVerified = sourceHead != null && sourceTail != null && destHead != null && destTail != null
                        && Arrays.equals(sourceHead, destHead)
                        && Arrays.equals(sourceTail, destTail);
            }
            verified = destVerified;
        }
        if (verified && deleteFile(context, srcPath)) return OwnedFileResult.DELETED;
        return existence(context, srcPath) == StorageState.UNREACHABLE
                || (!verified && existence(context, destPath) == StorageState.UNREACHABLE)
                ? OwnedFileResult.UNREACHABLE : OwnedFileResult.REFUSED;
    }

    /**
     * Supprime un chemin uniquement si la preuve enregistrée correspond au fichier actuel
     * (égalité de taille et d'empreinte de contenu, ou comparaison d'échantillon).
     */
    public static OwnedFileResult deleteVerified(Context context, @NonNull String path, long recordedSize,
                                             @Nullable String recordedHash, @Nullable SampleSpec spec) {
        if (!isOwnedPath(context, path)) return OwnedFileResult.REFUSED;
        StorageInfo info = storageInfo(context, path);
        switch (info.status) {
            case PRESENT:
                break;
            case ABSENT:
                return OwnedFileResult.DELETED;
            case UNREACHABLE:
                return OwnedFileResult.UNREACHABLE;
            default:
                Diagnostics.unexpectedBranch();
                return null;
        }
        if (info.directory) return OwnedFileResult.REFUSED;
        boolean verified = false;
        if (recordedHash != null)
            verified = info.size == recordedSize && ObjectEquality.areEqual(contentHash(context, path), recordedHash);
        else if (spec != null) verified = matchesSample(context, path, spec);
        if (verified && deleteFile(context, path)) return OwnedFileResult.DELETED;
        if (existence(context, path) == StorageState.UNREACHABLE) return OwnedFileResult.UNREACHABLE;
        return OwnedFileResult.REFUSED;
    }

    /**
     * Encode un tableau d'octets en chaîne via {@link ByteHexFormatter}. Appelé par
     * {@link #sha256Hex}, {@link #fingerprint} et {@link #looksLikeVideo}.
     */
    public static @NonNull String hexEncode(byte[] bytes) throws IOException {
        return ArrayJoinUtils.format(bytes, "", new ByteHexFormatter(16), 30);
    }

    /**
     * Copie un flux d'entrée ({@code src}) vers une destination gérée par l'app encore vide :
     * limite de taille du volume, espace libre avant chaque bloc, instantané d'empreinte tous les
     * 8 Mio, contrôle de la taille attendue et de l'en-tête vidéo, synchronisation, puis
     * vérification de la taille et de l'empreinte après fermeture. En cas d'échec une fois la
     * destination ouverte, un dernier instantané est transmis avant de relancer l'erreur.
     */
    public static @NonNull CopyResult copyFromStream(Context context, @NonNull String src, @NonNull String dest,
                                                Long sourceSize, CancelCheck cancel, ChunkCallback snapshot) throws ErrnoException, IOException {
        try {
            if (src.equals(dest) || !isOwnedPath(context, dest)) {
                ErrorLog.reportFailure("Failed requirement.");
                return null;
            }
            ResumeBuffer buffer = new ResumeBuffer();
            long destLimit = maxFileSize(context, dest);
            boolean sinkOpened = false;
            try {
                try (InputStream stream = openInputStream(context, src)) {
                    try (OutputSink out = openEmptyOutput(context, dest)) {
                        sinkOpened = true;
                        snapshot.invoke(buffer.snapshot());
                        byte[] buf = new byte[COPY_CHUNK];
                        long nextNotify = SNAPSHOT_INTERVAL_BYTES;
                        while (true) {
                            if ((Boolean) cancel.invoke()) throw new CancelledException();
                            int read = stream.read(buf);
                            if (read < 0) {
                                if (buffer.total <= 0 || (sourceSize != null && sourceSize != buffer.total)) throw new IllegalArgumentException("Copie incomplète");
                                if (!looksLikeVideo(Arrays.copyOf(buffer.data, buffer.length))) throw new IllegalArgumentException("En-tête vidéo refusé");
                                if (out.raf != null) out.raf.getFD().sync();
                                else out.channel.force(true);
                                break;
                            }
                            if (read != 0) {
                                if (buffer.total + read > destLimit) throw new IOException("EFBIG");
                                // Marge de 256 Mio au-delà du bloc à écrire
                                long freeSpace = out.freeSpace(StringMatch.startsWith(dest, CONTENT_URI_PREFIX, false) ? null : new File(dest).getParentFile());
                                if (0 <= freeSpace && freeSpace < read + 268435456L) throw new IOException("ENOSPC");
                                out.write(buf, read);
                                buffer.update(buf, read);
                                if (buffer.total >= nextNotify) {
                                    snapshot.invoke(buffer.snapshot());
                                    nextNotify = buffer.total + SNAPSHOT_INTERVAL_BYTES;
                                }
                            }
                        }
                    }
                }
                if ((Boolean) cancel.invoke()) throw new CancelledException();
                StorageInfo finalInfo = storageInfo(context, dest);
                if (finalInfo.status != StorageState.PRESENT || finalInfo.directory || finalInfo.size != buffer.total) throw new IllegalArgumentException("Copie inaccessible après fermeture");
                if (!ObjectEquality.areEqual(contentHash(context, dest), buffer.digest())) throw new IllegalArgumentException("Copie différente après fermeture");
                return new CopyResult(buffer.total, buffer.digest());
            } catch (Exception e) {
                if (sinkOpened) snapshot.invoke(buffer.snapshot());
                throw e;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Ouvre un {@link InputStream} sur une source quelconque — fichier classique,
     * URI {@code file://} ou URI SAF — pour la copie octet-à-octet des imports.
     */
    public static InputStream openInputStream(Context context, String uri) throws FileNotFoundException {
        if (isContentUri(uri)) {
            InputStream stream = context.getContentResolver().openInputStream(Uri.parse(uri));
            if (stream == null) throw new FileNotFoundException(uri);
            return stream;
        }
        if (StringMatch.startsWith(uri, "file://", false)) uri = Uri.parse(uri).getPath();
        File file = new File(uri);
        return new FileInputStream(file);
    }

    /**
     * Indique si le chemin pointe vers un élément géré par l'app (dossier applicatif ou
     * URI SAF autorisée) autre qu'un répertoire. Appelé par {@link #isAllowed}. Contrairement
     * à {@link #isAppManagedFile}, accepte les fichiers {@code .part} situés sous le dossier
     * {@code downloads} de l'app.
     */
    public static boolean isAppManagedPath(Context context, String absolutePath) {
        try {
            if (StringMatch.startsWith(absolutePath, CONTENT_URI_PREFIX, false))
                return hasTreePermission(context, Uri.parse(absolutePath));
            File file = new File(absolutePath).getCanonicalFile();
            if (file.isDirectory()) return false;
            if (file.getName().endsWith(".part")) {
                File partsDir = new File(context.getFilesDir(), "downloads");
                if (!isUnder(partsDir.getPath(), absolutePath)) return false;
            }
            for (File dir : downloadDirs(context))
                if (StringMatch.startsWith(file.getPath(), dir.getCanonicalPath() + "/", false)) return true;
        } catch (Exception e) { /* optionnel */ }
        return false;
    }

    /**
     * Indique si le chemin correspond à un fichier déjà téléchargé et géré par l'app
     * (dossier applicatif ou URI SAF autorisée), hors répertoire ou fichier {@code .part}.
     * Appelé par {@link #hasReadPermission}.
     */
    public static boolean isAppManagedFile(Context context, String absolutePath) {
        try {
            if (StringMatch.startsWith(absolutePath, CONTENT_URI_PREFIX, false)) {
                return hasTreePermission(context, Uri.parse(absolutePath));
            }
            File file = new File(absolutePath).getCanonicalFile();
            if (!file.isFile() || file.getName().endsWith(".part")) return false;
            for (File dir : downloadDirs(context)) {
                if (StringMatch.startsWith(file.getPath(), dir.getCanonicalPath() + "/", false)) return true;
            }
        } catch (Exception e) { /* optionnel */ }
        return false;
    }

    /** Indique si le chemin est une URI SAF {@code content://}. */
    public static boolean isContentUri(@NonNull String absolutePath) {
        return StringMatch.startsWith(absolutePath, CONTENT_URI_PREFIX, false);
    }

    /**
     * Indique si {@code path} se trouve sous {@code root} (comparaison sur chemins canoniques,
     * ce qui neutralise les {@code ../}) et si le reste du chemin correspond au motif attendu.
     */
    public static boolean isUnder(@NonNull String root, @NonNull String path) {
        try {
            String rootPath = new File(root).getCanonicalPath() + "/";
            String canonicalPath = new File(path).getCanonicalPath();
            if (StringMatch.startsWith(canonicalPath, rootPath, false)) {
                String relativePath = StringUtils.removePrefix(canonicalPath, rootPath);
                Pattern pattern = Pattern.compile("");
                if (pattern.matcher(relativePath).matches()) return true;
            }
        } catch (Exception e) { /* chemin illisible */ }
        return false;
    }

    /**
     * Indique si une des lignes de {@code /proc/self/mountinfo} décrit un montage {@code vfat}
     * ou {@code msdos} dont le point de montage se termine par {@code /volId}.
     * Helper de {@link #maxFileSize}.
     */
    public static boolean isFatMount(@NonNull String volId, @NonNull ArrayList<String> mountLines) {
        for (String line : mountLines) {
            List<String> head = StringUtils.split(line, new String[] { " - " }, 6);
            if (head.size() != 2) continue;
            String mountPoint = (String) ListUtils.getOrNull(4, StringUtils.splitBy(head.get(0), new char[] {}));
            if (mountPoint == null) continue;
            String fsType = (String) ListUtils.firstOrNull(StringUtils.splitBy(head.get(1), new char[] {}));
            if (fsType == null || !StringMatch.endsWith(mountPoint, "/".concat(volId), false)
                    || !fsType.equals(FAT_FS_TYPE_VFAT) && !fsType.equals(FAT_FS_TYPE_MSDOS)) continue;
            return true;
        }
        return false;
    }

    /**
     * Indique si le chemin est autorisé par {@link #isAllowed}, ou s'il s'agit d'un fichier
     * situé sous le dossier {@code ImportedVideos} de l'app.
     */
    public static boolean isOwnedPath(Context context, @NonNull String path) {
        if (isAllowed(context, path)) return true;
        if (StringMatch.startsWith(path, CONTENT_URI_PREFIX, false) || new File(path).isDirectory()) return false;
        return isUnder(new File(context.getFilesDir(), "ImportedVideos").getPath(), path);
    }

    /**
     * Détecte par signature d'en-tête qu'un contenu ressemble à un fichier vidéo
     * (ISO BMFF, QuickTime, AVI, Matroska, flux de transport MPEG, flux de programme MPEG…).
     */
    public static boolean looksLikeVideo(byte[] header) throws IOException {
        if (header.length >= 12 && ascii(header, 4, 4).equals("ftyp")) {
            return !ArrayUtils.toSet(new String[] { "", "", "", "", "",
              "", "", "" }).contains(ascii(header, 8, 4));
        }
        if (ascii(header, 4, 4).equals("moov")) return true;
        if (ascii(header, 0, 4).equals("RIFF") && ascii(header, 8, 4).equals("AVI ")) return true;
        // Signature EBML (Matroska)
        if (header.length >= 4 && header[0] == 0x1A && header[1] == 0x45 && header[2] == (byte) 0xDF && header[3] == (byte) 0xA3) return true;
        if (header.length >= 189 && header[0] == 0x47 && header[188] == 0x47) return true;
        if (header.length >= 389 && header[4] == 0x47 && header[196] == 0x47 && header[388] == 0x47) return true;
        if (header.length >= 4 && header[0] == 0x00 && header[1] == 0x00 && header[2] == 0x01 && header[3] == (byte) 0xBA) return true;
        if (ascii(header, 0, 3).equals("") && header.length >= 9
                && header[3] == 0x01 && (header[4] & 0x01) == 0x01) return true;
        if (header.length >= 30 && hexEncode(ArrayUtils.o(header, 0, 16)).equals("")) return true;
        return false;
    }

    public static final String ascii(byte[] bytes, int off, int len) {
        return bytes.length >= off + len ? new String(bytes, off, len, TextCharsets.HEADER) : "";
    }

    /**
     * {@code true} si le chemin (File ou URI) est géré par l'app — point
     * d'entrée unique de toute autorisation écriture (et suppression).
     */
    public static boolean isAllowed(Context context, String path) {
        if (StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
            try {
                return hasTreePermission(context, Uri.parse(path));
            } catch (Exception e) {
                return false;
            }
        }
        return isAppManagedPath(context, path);
    }

    /** Vrai si l'URI SAF est sous un dossier {@code SeeClap} de son arbre et que l'app a la permission d'écriture persistée sur cet arbre. */
    public static boolean hasTreePermission(Context context, @NonNull Uri uri) {
        if (!SAF_EXTERNALSTORAGE_AUTHORITY.equals(uri.getAuthority()) || !DocumentsContract.isDocumentUri(context, uri)) return false;
        String treeId;
        try {
            treeId = DocumentsContract.getTreeDocumentId(uri);
        } catch (Exception e) {
            return false;
        }
        String documentId = DocumentsContract.getDocumentId(uri);
        if (isSeeClapPath(treeId, documentId)) {
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                if (permission.isWritePermission()
                        && SAF_EXTERNALSTORAGE_AUTHORITY.equals(permission.getUri().getAuthority())) {
                    String permissionTreeId = null;
                    try {
                        permissionTreeId = DocumentsContract.getTreeDocumentId(permission.getUri());
                    } catch (Exception e) { /* URI sans arbre */ }
                    if (ObjectEquality.areEqual(permissionTreeId, treeId)) return true;
                }
            }
        }
        return false;
    }

    /**
     * Vrai si {@code documentId} ne contient aucun segment {@code ..} ou {@code .}, se trouve
     * strictement sous l'arbre {@code treeId}, et désigne au moins un élément non vide sous un
     * dossier {@code SeeClap} à la racine de l'arbre.
     */
    public static boolean isSeeClapPath(String treeId, String documentId) {
        for (String part : (List<String>) StringUtils.splitBy(documentId, new char[] {}))
            if (ObjectEquality.areEqual(part, "..") || ObjectEquality.areEqual(part, ".")) return false;
        if (!StringMatch.startsWith(documentId, StringMatch.endsWith(treeId, SAF_PATH_PREFIX, false) ? treeId : treeId + SAF_SLASH, false)) return false;
        List<String> segments = StringUtils.splitBy(StringUtils.removePrefix(StringUtils.removePrefix(documentId,
          treeId), "/"), new char[] {});
        if (segments.size() < 2 || !ObjectEquality.areEqual(segments.get(0), SEECLAP_DIR_NAME)) return false;
        for (String segment : segments) {
            if (segment.length() <= 0) return false;
        }
        return true;
    }

    /**
     * Indique si un chemin est joignable : dossier applicatif ou volume externe monté pour un
     * fichier ; document lisible ou racine d'arbre lisible pour une URI SAF.
     */
    public static boolean isAccessible(Context context, String path) {
        try {
            if (!StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
                File file = new File(path);
                if (file.getPath().startsWith(context.getFilesDir().getPath() + '/'))
                    return true;
                return ObjectEquality.areEqual(Environment.getExternalStorageState(file),
                  Environment.MEDIA_MOUNTED);
            }
            Uri uri = Uri.parse(path);
            DocumentInfo documentInfo = null;
            try {
                documentInfo = queryDocumentInfo(context, uri);
            } catch (Exception e) { /* document illisible */ }
            if (documentInfo != null) return true;
            Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            DocumentInfo rootInfo = null;
            try {
                rootInfo = queryDocumentInfo(context, rootUri);
            } catch (Exception e) { /* racine illisible */ }
            return rootInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Le pendant lecture de {@link #isAllowed} : vrai pour un fichier géré par l'app, ou pour
     * une URI SAF du stockage externe sur laquelle une permission de lecture a été persistée.
     */
    public static boolean hasReadPermission(Context context, @NonNull String path) {
        if (isAppManagedFile(context, path)) return true;
        try {
            if (StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)
                    && SAF_EXTERNALSTORAGE_AUTHORITY.equals(Uri.parse(path).getAuthority())) {
                for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions())
                    if (permission.isReadPermission()
                            && ObjectEquality.areEqual(permission.getUri(), Uri.parse(path))) return true;
            }
        } catch (Exception e) { /* optionnel */ }
        return false;
    }

    /**
     * Retourne la taille en octets d'un fichier (File ou URI SAF), ou -1 si elle est inconnue.
     * Appelé par {@link #copyFile}.
     */
    public static long fileSize(Context context, String path) {
        try {
            if (StringMatch.startsWith(path, CONTENT_URI_PREFIX, false)) {
                DocumentInfo info = null;
                try {
                    info = queryDocumentInfo(context, Uri.parse(path));
                } catch (Exception e) { /* document illisible */ }
                return info != null ? info.size : -1;
            }
            File file = new File(path);
            return file.isFile() ? file.length() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Retourne la taille max d'un fichier sur le volume cible : 2^32 - 1 octets pour un
     * montage {@code vfat}/{@code msdos}, sinon {@link Long#MAX_VALUE}.
     */
    public static long maxFileSize(Context context,
            @NonNull String destination) {
        final String volId = volumeId(context, destination);
        if (volId != null) try {
            if (isFatMount(volId, FileExtKt.readLines(new File("/proc/self/mountinfo"))))
                return FAT_MAX_FILE_SIZE;
        } catch (Exception ignored) { /* mountinfo illisible */ }
        return Long.MAX_VALUE;
    }

    // Relance une exception contrôlée sans la déclarer
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reçoit l'avancement d'une copie : octets copiés et taille totale de la source. */
    public interface ProgressCallback {
        void invoke(long copied, long total);
    }
}
