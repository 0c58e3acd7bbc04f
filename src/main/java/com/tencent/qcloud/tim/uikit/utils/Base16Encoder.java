/*
 * Converts between byte arrays and lowercase hexadecimal strings, using two characters per byte.
 */
package com.tencent.qcloud.tim.uikit.utils;

public class Base16Encoder {
    public static String encode(byte[] src) throws Exception
    {
        StringBuffer buffer = new StringBuffer(2 * src.length);
        for (int i = 0; i < src.length; i++)
        {
            // Pads values below 16 with a leading zero so each byte takes exactly two characters.
            // For example, 0x0A becomes "0a" rather than "a".
            if ((0xFF & src[i]) < 16) {
                buffer.append("0");
            }
            buffer.append(Long.toString(0xFF & src[i], 16));
        }
        return buffer.toString();
    }
    public static byte[] decode(String hexString) throws Exception
    {
        // Uses integer division by two, so a trailing odd character is ignored. For example, "abc"
        // decodes to the single byte 0xab.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed as a value from 0 to 255, and the byte cast wraps values above
            // 127. For example, "ff" gives 255, which is stored as -1. A pair that is not hex
            // makes parseInt throw.
            bytes[i] = ((byte)Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16));
        }
        return bytes;
    }
}
