/*
 * Decrypts a Base64 message with a password-based DES key. The secret, the 8-byte salt and 19
 * iterations derive the key through PBEWithMD5AndDES, and the cipher is then initialised with the
 * same salt and count.
 */
package app.ads;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class Decryptor {
    /**
     * Holds the cipher from the most recent decrypt call, and each call replaces it.
     */
    public Cipher cipher;

    // Placeholder: set the real 8-byte salt here.
    public byte[] salt = new byte[]{
            0, 0, 0, 0,
            0, 0, 0, 0
    };

    public Decryptor() { }


    /**
     * Every JCA failure propagates as a checked exception, and a wrong secret or altered message
     * usually surfaces as BadPaddingException from doFinal.
     */
    public String decrypt(String secret, String encryptedMsg) throws
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            UnsupportedEncodingException,
            IllegalBlockSizeException,
            BadPaddingException {

        PBEKeySpec pbeKeySpec = new PBEKeySpec(secret.toCharArray(), salt, 19);

        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
        SecretKey key = factory.generateSecret(pbeKeySpec);

        // Salt and iteration count must equal those in the key spec and those used when
        // encrypting, or decryption fails.
        PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, 19);

        cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, key, pbeParameterSpec);

        // The basic decoder rejects URL-safe characters and line breaks with
        // IllegalArgumentException.
        byte[] decodedBytes = Base64.getDecoder().decode(encryptedMsg);
        // The plaintext bytes are interpreted as UTF-8.
        return new String(cipher.doFinal(decodedBytes), "UTF-8");
    }


}
