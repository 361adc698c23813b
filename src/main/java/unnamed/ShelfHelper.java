/*
 * Groups static helpers for a home shelf with many instances of one stateless class that
 * implements several small interfaces. parseShelfRows turns JSON into at most eight ShelfItem
 * rows. writeShelf encodes a list into a no-backup file, replacing it through a temporary file,
 * and then notifies the content URI built by getProgramsUri. b and q are a paired percent encoder
 * and decoder for string bytes, while most other interface methods return their input, a fixed
 * value or an empty collection. removeNotificationId keeps a comma-separated ID list in
 * preferences in step with removed keys.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.Log;

import com.google.common.base.Charsets;
import com.google.firebase.encoders.config.EncoderConfig;

import dev.hyo.openiap.OpenIapError;

import expo.modules.kotlin.jni.ReturnType;
import expo.modules.kotlin.types.JSTypeConverter;
import expo.modules.kotlin.types.JSTypeConverterHelperKt;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShelfHelper implements ub, DateTimeParseContext, AdditionalClassPartsProvider, ds6, JSTypeConverter, sx1, j5a, kl3, lb4 {
    /**
     * None of these constants holds state of its own, so each behaves the same whichever interface
     * it is used through; they differ only in identity.
     */
    public static final ShelfHelper DENSITY_PROVIDER = new ShelfHelper();
    public static final ShelfHelper PERCENT_ENCODER = new ShelfHelper();
    public static final ShelfHelper LONG_IDENTITY = new ShelfHelper();
    public static final ShelfHelper EMPTY_COLLECTION = new ShelfHelper();
    public static final ShelfHelper DEFAULT_INSTANCE = new ShelfHelper();
    /**
     * Starts at -1; volatile so a write from one thread is seen by readers on others.
     */
    public static volatile int LAST_SELECTED_INDEX = -1;
    public static final ShelfHelper NO_OP_CONSUMER = new ShelfHelper();
    /**
     * Looked up by b with a 4-bit nibble, 0 to 15, to give the two characters written after each
     * '%'.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final ShelfHelper IDENTITY_MAPPER = new ShelfHelper();
    public static final ShelfHelper ENTITY_MAPPER = new ShelfHelper();
    public static final ShelfHelper ALWAYS_ACCEPT = new ShelfHelper();
    public static final ShelfHelper RETURN_TYPE_MAP = new ShelfHelper();
    public static final ShelfHelper LONG_VALUE = new ShelfHelper();
    public static final ShelfHelper PERCENT_DECODER = new ShelfHelper();
    public static final ShelfHelper TYPE_LOOKUP = new ShelfHelper();
    public static final ShelfHelper PASSTHROUGH_MAPPER = new ShelfHelper();

    /**
     * Deletes the preference keyed by str, then rebuilds the comma-separated
     * "all_notification_ids" list without every entry equal to str, so duplicates go too.
     */
    public static void removeNotificationId(String str) {
        ConnectedDevicesPreferences connectedDevicesPreferences = ConnectedDevicesPreferences.instance;
        connectedDevicesPreferences.getPreferences().edit().remove(str).apply();
        String allIds = connectedDevicesPreferences.getString("all_notification_ids", "");
        // An empty list has nothing to rewrite, so only the key removal happens.
        if (allIds.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder(allIds.length());
        ArrayList ids = allIds.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(allIds.split(",")));
        Iterator it = ids.iterator();
        // Every kept ID is followed by a comma, so removing "b" from "a,b,c" stores "a,c,". On the
        // next call, split drops the trailing empty string and gives [a, c].
        while (it.hasNext()) {
            String str2 = (String) it.next();
            if (!str2.equals(str)) {
                sb.append(str2);
                sb.append(",");
            }
        }
        connectedDevicesPreferences.putString("all_notification_ids", sb.toString());
    }

    /**
     * A null code throws NullPointerException from getClass; a code missing from the OpenIapError
     * table gives the fixed fallback text.
     */
    public static String getErrorMessage(String str) {
        str.getClass();
        String str2 = (String) ((Map) OpenIapError.Companion.getAllErrorCodes()).get(str);
        return str2 == null ? "Unknown error occurred" : str2;
    }

    /**
     * Builds a new d5a on each call. Its first value is the current time in milliseconds plus
     * 3,600,000, one hour ahead, and the rest are constants.
     */
    public static d5a buildDefaultConfig(dya dyaVar) {
        return new d5a(System.currentTimeMillis() + 3600000, new k96(8, 14, (byte) 0), new oy(true, false, false), 10.0d, 1.2d, 60);
    }

    /**
     * Reads at most 8 entries from "rows". A missing array returns EmptyLists.INSTANCE, and malformed JSON
     * throws JSONException.
     */
    public static List parseShelfRows(String str) throws JSONException {
        // A null string throws NullPointerException here, before any parsing.
        str.getClass();
        JSONArray rows = new JSONObject(str).optJSONArray("rows");
        if (rows == null) {
            return EmptyLists.INSTANCE;
        }
        // Capacity is capped at 8 because no more rows are ever kept.
        ArrayList arrayList = new ArrayList(Math.min(rows.length(), 8));
        int length = rows.length();
        // Entries that are not JSON objects are skipped and do not count. For ten entries where
        // index 2 is a number, the result holds indices 0, 1 and 3 to 8.
        for (int i = 0; i < length && arrayList.size() < 8; i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null) {
                // optString gives an empty string for a missing key, so kind, title, subtitle,
                // link and overview become empty rather than null. imageUrl, restartLink and
                // logoUrl become null when absent or empty, and progress and remainingMs default
                // to 0.
                arrayList.add(new ShelfItem(Objects.requireNonNull(row.optString("kind")), Objects.requireNonNull(row.optString("title")), Objects.requireNonNull(row.optString("subtitle")), optNonEmptyString("imageUrl", row), row.optInt("progress", 0), row.optLong("remainingMs", 0L), Objects.requireNonNull(row.optString("link")), optNonEmptyString("restartLink", row), optNonEmptyString("logoUrl", row), Objects.requireNonNull(row.optString("overview"))));
            }
        }
        return arrayList;
    }

    public static Uri getProgramsUri(Context context) {
        // The authority is the package name joined with ".home" by StringBuilders2.concat,
        // followed by the path /programs.
        Uri uri = Uri.parse("content://" + StringBuilders2.concat(context.getPackageName(), ".home") + "/programs");
        uri.getClass();
        return uri;
    }

    public static String optNonEmptyString(String str, JSONObject jSONObject) {
        // isNull is true both for a missing key and for JSON null, and the length check turns an
        // empty string into null too, so callers get either null or non-empty text.
        if (!jSONObject.isNull(str)) {
            String value = jSONObject.optString(str);
            if (value.length() != 0) {
                return value;
            }
        }
        return null;
    }

    @Override // unnamed.ub
    public float a(ContextWrapper application) {
        // Scale factor from the application's display metrics, read afresh on each call.
        return application.getResources().getDisplayMetrics().density;
    }

    @Override // unnamed.ds6
    public Object apply(Object obj) {
        return obj;
    }

    @Override // unnamed.sx1
    public byte[] b(Object obj) {
        String str = (String) obj;
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        int i = 0;
        while (true) {
            if (i >= bytes.length) {
                break;
            }
            byte b = bytes[i];
            if (b < 32 || b >= 126 || b == 37) {
                // Sized for the worst case: the i plain bytes before the first escape plus three
                // for each remaining byte. For "a%b", i is 1 and the length is 3, so 1 + 2 × 3 =
                // 7; the result is trimmed to the bytes written.
                byte[] bArr = new byte[(bytes.length - i) * 3 + i];
                if (i != 0) {
                    System.arraycopy(bytes, 0, bArr, 0, i);
                }
                int outIndex = i;
                for (int i2 = i; i2 < bytes.length; i2++) {
                    byte b2 = bytes[i2];
                    if (b2 < 32 || b2 >= 126 || b2 == 37) {
                        bArr[outIndex] = 37;
                        byte[] hexDigits = HEX_DIGITS;
                        // The shift keeps the sign, but masking with 15 still yields the high
                        // nibble: byte -61 shifts to -4, and -4 & 15 is 12. For '%' (37), the
                        // nibbles are 2 and 5, giving HEX_DIGITS[2] and HEX_DIGITS[5].
                        bArr[outIndex + 1] = hexDigits[(b2 >> 4) & 15];
                        bArr[outIndex + 2] = hexDigits[b2 & 15];
                        outIndex += 3;
                    } else {
                        bArr[outIndex] = b2;
                        outIndex++;
                    }
                }
                // Trims the array to outIndex, so "a%b" ends as five bytes.
                bytes = Arrays.copyOf(bArr, outIndex);
                break;
            } else {
                i++;
            }
        }
        return bytes;
    }

    @Override // unnamed.DateTimeParseContext
    public long c(long j) {
        return j;
    }

    @Override
    public Collection getSupertypes(ClassDescriptor descriptor) {
        // A null descriptor throws NullPointerException; otherwise no supertypes are reported.
        descriptor.getClass();
        return EmptyLists.INSTANCE;
    }

    @Override
    public void f(Object obj) {
    }

    @Override
    public Collection getConstructors(ClassDescriptor descriptor) {
        return EmptyLists.INSTANCE;
    }

    @Override
    public ReturnType getReturnType() {
        return ReturnType.MAP;
    }

    @Override // unnamed.j5a
    public d5a h(dya dyaVar, JSONObject jSONObject) {
        return buildDefaultConfig(dyaVar);
    }

    @Override
    public Collection getFunctionsNames(ClassDescriptor descriptor) {
        return EmptyLists.INSTANCE;
    }

    @Override
    public Collection getFunctions(Name name, ClassDescriptor descriptor) {
        name.getClass();
        descriptor.getClass();
        return EmptyLists.INSTANCE;
    }

    @Override // unnamed.kl3
    public boolean k(Object obj) {
        return true;
    }

    /**
     * Each call registers the same fixed set of class-to-encoder pairs on config, taking each
     * encoder from the static a field of its encoder class.
     */
    public void registerTypeAdapters(EncoderConfig config) {
        config.registerEncoder(fpi.class, ehg.a);
        config.registerEncoder(x6j.class, kjh.a);
        config.registerEncoder(mpi.class, thg.a);
        config.registerEncoder(cri.class, ajg.a);
        config.registerEncoder(mqi.class, jig.a);
        config.registerEncoder(tqi.class, hjg.a);
        config.registerEncoder(b9i.class, e2g.a);
        config.registerEncoder(h8i.class, p1g.a);
        config.registerEncoder(aki.class, wcg.a);
        config.registerEncoder(v4j.class, zdh.a);
        config.registerEncoder(q6i.class, y0g.a);
        config.registerEncoder(q5i.class, m0g.a);
        config.registerEncoder(aui.class, gqg.a);
        config.registerEncoder(pcj.class, o9g.a);
        config.registerEncoder(lhi.class, qbg.a);
        config.registerEncoder(vei.class, w8g.a);
        config.registerEncoder(iui.class, xqg.a);
        config.registerEncoder(w3j.class, dch.a);
        config.registerEncoder(e4j.class, uch.a);
        config.registerEncoder(q3j.class, hbh.a);
        config.registerEncoder(ksi.class, gng.a);
        config.registerEncoder(icj.class, vqf.a);
        config.registerEncoder(ssi.class, vng.a);
        config.registerEncoder(wwi.class, yug.a);
        config.registerEncoder(sxi.class, fxg.a);
        config.registerEncoder(jxi.class, lwg.a);
        config.registerEncoder(dxi.class, awg.a);
        config.registerEncoder(q0j.class, m3h.a);
        config.registerEncoder(y0j.class, e4h.a);
        config.registerEncoder(l1j.class, c6h.a);
        config.registerEncoder(f1j.class, k5h.a);
        config.registerEncoder(asi.class, nmg.a);
        config.registerEncoder(s1j.class, c7h.a);
        config.registerEncoder(d2j.class, k7h.a);
        config.registerEncoder(k2j.class, y7h.a);
        config.registerEncoder(q2j.class, w8h.a);
        config.registerEncoder(e3j.class, m9h.a);
        config.registerEncoder(y2j.class, x9h.a);
        config.registerEncoder(k0j.class, p0h.a);
        config.registerEncoder(tni.class, ufg.a);
        config.registerEncoder(vzi.class, v1h.a);
        config.registerEncoder(ozi.class, c1h.a);
        config.registerEncoder(f0j.class, r2h.a);
        config.registerEncoder(m4j.class, pdh.a);
        config.registerEncoder(q8j.class, soh.a);
        config.registerEncoder(vwh.class, huf.a);
        config.registerEncoder(mvh.class, itf.a);
        config.registerEncoder(quh.class, psf.a);
        config.registerEncoder(bwh.class, ttf.a);
        config.registerEncoder(yxh.class, uvf.a);
        config.registerEncoder(dxh.class, wuf.a);
        config.registerEncoder(qyh.class, lwf.a);
        config.registerEncoder(hzh.class, wwf.a);
        config.registerEncoder(g0i.class, gxf.a);
        config.registerEncoder(b1i.class, txf.a);
        config.registerEncoder(t1i.class, iyf.a);
        config.registerEncoder(k1f.class, eof.a);
        config.registerEncoder(t2f.class, vpf.a);
        config.registerEncoder(d2f.class, apf.a);
        config.registerEncoder(cni.class, reg.a);
        config.registerEncoder(v75.class, y2g.a);
        config.registerEncoder(i9e.class, g4f.a);
        config.registerEncoder(t7e.class, x4f.a);
        config.registerEncoder(pdi.class, c7g.a);
        config.registerEncoder(hce.class, n5f.a);
        config.registerEncoder(uae.class, p6f.a);
        config.registerEncoder(jke.class, zbf.a);
        config.registerEncoder(zie.class, pcf.a);
        config.registerEncoder(gfe.class, e7f.a);
        config.registerEncoder(hee.class, v7f.a);
        config.registerEncoder(lqe.class, jgf.a);
        config.registerEncoder(ppe.class, fhf.a);
        config.registerEncoder(lve.class, yif.a);
        config.registerEncoder(use.class, vjf.a);
        config.registerEncoder(u0f.class, ymf.a);
        config.registerEncoder(d0f.class, pnf.a);
        config.registerEncoder(twe.class, okf.a);
        config.registerEncoder(fwe.class, alf.a);
        config.registerEncoder(zye.class, rlf.a);
        config.registerEncoder(xxe.class, nmf.a);
        config.registerEncoder(uy3.class, agh.a);
        config.registerEncoder(z8j.class, t3g.a);
        config.registerEncoder(faj.class, zlg.a);
        config.registerEncoder(v9j.class, glg.a);
        config.registerEncoder(d9j.class, eag.a);
        config.registerEncoder(raj.class, kfh.a);
        config.registerEncoder(maj.class, reh.a);
        config.registerEncoder(gbj.class, qgh.a);
        config.registerEncoder(m9j.class, tdg.a);
        config.registerEncoder(bcj.class, hqh.a);
        config.registerEncoder(vbj.class, crh.a);
        config.registerEncoder(nbj.class, kph.a);
        config.registerEncoder(c5j.class, mhh.a);
        config.registerEncoder(wmi.class, deg.a);
        config.registerEncoder(eoi.class, igg.a);
        config.registerEncoder(uth.class, krf.a);
        config.registerEncoder(lii.class, ecg.a);
        config.registerEncoder(kni.class, ifg.a);
        config.registerEncoder(cei.class, q7g.a);
        config.registerEncoder(lbi.class, a5g.a);
        config.registerEncoder(gci.class, s5g.a);
        config.registerEncoder(xai.class, c4g.a);
        config.registerEncoder(rci.class, e6g.a);
        config.registerEncoder(tri.class, tkg.a);
        config.registerEncoder(kri.class, dkg.a);
        config.registerEncoder(p5e.class, n3f.a);
        config.registerEncoder(t7j.class, klh.a);
        config.registerEncoder(j8j.class, dnh.a);
        config.registerEncoder(b8j.class, gmh.a);
        config.registerEncoder(ysh.class, kqf.a);
        config.registerEncoder(h4i.class, yzf.a);
        config.registerEncoder(z2i.class, gzf.a);
        config.registerEncoder(j2i.class, nyf.a);
        config.registerEncoder(ati.class, apg.a);
        config.registerEncoder(pti.class, opg.a);
        config.registerEncoder(jti.class, gpg.a);
        config.registerEncoder(vhe.class, baf.a);
        config.registerEncoder(kge.class, zaf.a);
        config.registerEncoder(qui.class, lrg.a);
        config.registerEncoder(pvi.class, wsg.a);
        config.registerEncoder(xui.class, vrg.a);
        config.registerEncoder(hvi.class, hsg.a);
        config.registerEncoder(fne.class, ldf.a);
        config.registerEncoder(lme.class, eef.a);
        config.registerEncoder(o5j.class, vih.a);
        config.registerEncoder(j5j.class, aih.a);
        config.registerEncoder(c7j.class, yjh.a);
        config.registerEncoder(l7j.class, rkh.a);
        config.registerEncoder(yxi.class, wxg.a);
        config.registerEncoder(izi.class, uzg.a);
        config.registerEncoder(fyi.class, eyg.a);
        config.registerEncoder(bzi.class, bzg.a);
        config.registerEncoder(ase.class, vhf.a);
        config.registerEncoder(lre.class, oif.a);
        config.registerEncoder(xii.class, rcg.a);
        config.registerEncoder(ofi.class, xag.a);
        config.registerEncoder(vvi.class, itg.a);
        config.registerEncoder(mwi.class, eug.a);
        config.registerEncoder(gwi.class, utg.a);
        config.registerEncoder(xoe.class, eff.a);
        config.registerEncoder(aoe.class, pff.a);
    }

    @Override
    public Object convertToJS(Object obj) {
        // Any non-null value of another type fails this cast with ClassCastException.
        ImageColorsOptions imageColorsOptions = (ImageColorsOptions) obj;
        // A null options object returns null without calling toJSValueExperimental.
        if (imageColorsOptions != null) {
            return JSTypeConverterHelperKt.toJSValueExperimental(imageColorsOptions, null);
        }
        return null;
    }

    @Override // unnamed.sx1
    public Object q(byte[] bArr) {
        String str;
        int i = 0;
        while (true) {
            if (i >= bArr.length) {
                // The hibyte-0 constructor maps each byte to the char of the same value without
                // UTF-8 decoding. It is reached only when every byte is in 32 to 125, so each char
                // matches its byte.
                str = new String(bArr, 0);
                break;
            }
            byte b = bArr[i];
            // Decode only when a non-printable byte or a complete %XX escape is present
            if (b < 32 || b >= 126 || (b == 37 && i + 2 < bArr.length)) {
                // Decoding never makes the data longer, so the input length is enough.
                ByteBuffer buffer = ByteBuffer.allocate(bArr.length);
                int i2 = 0;
                while (i2 < bArr.length) {
                    // A '%' in the last two positions lacks two following bytes and is copied as
                    // is.
                    if (bArr[i2] != 37 || i2 + 2 >= bArr.length) {
                        buffer.put(bArr[i2]);
                    } else {
                        try {
                            // The two bytes after '%' are read as a hex number, and the loop skips
                            // them; "a%41" becomes 97, 65, that is "aA".
                            buffer.put((byte) Integer.parseInt(new String(bArr, i2 + 1, 2, Charsets.US_ASCII), 16));
                            i2 += 2;
                        } catch (NumberFormatException unused) {
                            // When the two bytes are not hex, as in "%zz", only the '%' is copied
                            // and the loop continues with the next byte, so the result keeps
                            // "%zz".
                            buffer.put(bArr[i2]);
                        }
                    }
                    i2++;
                }
                // Only the bytes written so far, up to position, are decoded as UTF-8.
                return new String(buffer.array(), 0, buffer.position(), Charsets.UTF_8);
            }
            i++;
        }
        return str;
    }

    /**
     * synchronized makes concurrent calls on the same instance write one at a time. Encoding
     * happens before the try, so its exceptions reach the caller; failures after it are only
     * logged with the exception's class name.
     */
    public synchronized void writeShelf(Context context, List list) throws IOException {
        byte[] outputBytes = WatchProgressCodec.encode(list);
        File file = new File(context.getNoBackupFilesDir(), "home_shelf.bin");
        try {
            // An identical file is left alone and no change is notified. Because of &&, the file
            // is read only when its size already matches.
            if (file.isFile() && file.length() == outputBytes.length && Arrays.equals(FileIo.g(file), outputBytes)) {
                return;
            }
            File file2 = new File(file.getParentFile(), "home_shelf.bin.tmp");
            FileIo.k(file2, outputBytes);
            // The shelf file is replaced only by a fully written temporary file. If the rename
            // fails, the temporary file is deleted and no change is notified.
            if (file2.renameTo(file)) {
                try {
                    // Any error from notifying observers is ignored, since the new file is already
                    // in place.
                    context.getContentResolver().notifyChange(getProgramsUri(context), null);
                } catch (Throwable unused) {
                }
            } else {
                file2.delete();
            }
        } catch (Exception e) {
            Log.w("DemoAppHomeShelf", "instantané non écrit (" + e.getClass().getSimpleName() + ")");
        }
    }
}
