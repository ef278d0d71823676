package com.milenex.tv.data.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import timber.log.Timber;

/**
 * Checks that a purchase was signed by the store with the key of this app.
 */
class Security {

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private Security() {
    }

    /**
     * Verifies the purchase's signature with the app's public key.
     *
     * @param base64PublicKey the app's licence key: a base64 X.509 RSA public key
     * @param signedData      the purchase's original JSON
     * @param signature       the base64 signature of signedData
     * @return true only when the signature matches; a missing or invalid key or signature gives
     * false, so the purchase is refused
     * @throws IOException declared for the callers, which treat it as a refusal too
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Timber.e("Purchase verification failed: missing data");
            return false;
        }

        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                    .generatePublic(new X509EncodedKeySpec(decodedKey));

            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad base64 (IllegalArgumentException), a key that is not an RSA public key, or a
            // malformed signature.
            Timber.e(e, "Purchase verification failed");
            return false;
        }
    }
}
