package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts exactly one server certificate: the one whose DER encoding has the
 * expected SHA-256 digest. No CA chain is consulted and no client certificate is ever trusted.
 */
public final class jw7 implements X509TrustManager {
    public final byte[] expected;

    public jw7(byte[] expectedDerSha256) {
        this.expected = expectedDerSha256.clone();
    }

    /**
     * Throws unless the certificate's DER SHA-256 matches the pinned digest. The comparison takes
     * the same time whatever the contents.
     */
    public final void a(X509Certificate certificate) throws CertificateException {
        byte[] der;
        try {
            der = certificate.getEncoded();
        } catch (CertificateEncodingException e) {
            throw new CertificateException("unreadable certificate", e);
        }
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(der);
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        }
        if (!MessageDigest.isEqual(digest, this.expected)) {
            throw new CertificateException("certificate fingerprint mismatch");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    /**
     * Only the leaf, index 0, is checked against the pin.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        a(chain[0]);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
