package com.mm.beauty.crypto;

import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import lombok.Lombok;

public class AesCipher {
    public static AesCipher instance;
    public IvParameterSpec iv = new IvParameterSpec("GUgemWNhGTrh6kSM".getBytes());
    public Cipher cipher;

    static {
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        // The alphabet array and Random are created and discarded, so nothing is kept.
        new Random();
    }

    public AesCipher() {
        try {
            // Throws any lookup failure unchecked, so construction fails if the provider lacks
            // this transformation.
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (Throwable e) {
            throw Lombok.sneakyThrow(e);
        }
    }
}
