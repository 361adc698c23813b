package unnamed;

import java.security.PublicKey;
import java.util.Collections;
import java.util.Map;

public abstract class KeyTable {
    /**
     * The issuer public keys that rewarded-playback proof tokens are verified with, by key id. No
     * issuer key is configured in this build, so the table is empty and every proof is refused.
     */
    public static final Map<String, PublicKey> keys = Collections.emptyMap();

    /**
     * Filled once when the class loads; callers read entries by index.
     */
    public static final int[] KEYS;

    // Size, indices and values come from opaque arithmetic evaluated at class load.
    static {
        int i = 1887658390 % 1402961682;
        int i2 = 521035021 % 40610537;
        int i3 = 1566369633 % 483689685;
        int i4 = 2032454154 % 217927335;
        int i5 = 2006138722 % 1823796892;
        int i6 = 1934392735 % 620089368;
        int i7 = 1934660183 % 1880346039;
        // If an expression gives an index outside the array, ArrayIndexOutOfBoundsException is
        // thrown during static initialization and the class fails to initialize.
        int[] iArr = new int[(~1900553541 & 0x4db8228 | 0x402868d0) + (0x71482545 & 0x44f3ca6c | 0x6a284dc5) - -1841277379
                ^ i];
        iArr[0] = (~19485054 & 0x6a030122 | 0x8a4d5bd) + (0x129517e & 0x63035282 | 0x118cfbf9) - 1026849954 ^ i2;
        iArr[1] = (~1360613073 & 0x2211275 | 0x771bfb99) + (0x51194ed1 & 0x31340064 | 0x3d5c6282) - -1556894113 ^ i3;
        iArr[(~513937457 & 0x272cd476 | 0x58985843) + (0x1ea21031 & 0x27648534 | 0x5b3980) - 2077953998 ^ i4] = (~1534230297
                & 0x500a4c9e | 0xff4806f) + (0x5b727f19 & 0x78aa4ed0 | 0x28e4a34a) - 2057730114 ^ i5;
        iArr[(~1396918184 & 0x4a63ce42 | 0x7fb3dbd) + (0x534347a8 & 0x6988c276 | 0x33df3cb4) - 2138058591 ^ i6] = (~1978701535
                & 0x45fae91d | 0x29241665) + (0x75f096df & 0x44daed3a | 0x3b2416a6) - 2075403261 ^ i7;
        KEYS = iArr;
    }
}
