/*
 * Decrypts Base64 text that was encrypted with AES in CBC mode, using the IV in the iv field and a
 * key given by the caller. The static instance and all its callers share one Cipher object, so
 * decrypt is synchronized and re-initializes that object on every call.
 */
package com.mm.beauty.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.Lombok;

public class AesCipher {
    public static AesCipher instance = new AesCipher();
    public IvParameterSpec iv = new IvParameterSpec("GUgemWNhGTrh6kSM".getBytes());
    public Cipher cipher;

    static {
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        new Random();
    }

    public AesCipher() {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (Throwable e) {
            // A provider without this transformation makes construction fail, and with it the
            // static instance, because the checked exception is rethrown unchecked.
            throw Lombok.sneakyThrow(e);
        }
    }

    /**
     * Decrypts Base64 text with the key's UTF-8 bytes as the AES key; "" when it cannot be
     * decrypted.
     */
    public synchronized String decrypt(String data, String key) {
        try {
            // AES takes 16, 24 or 32 key bytes; a 16-character ASCII key gives AES-128, and any
            // other length throws here.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), iv);
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
