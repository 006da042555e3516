/*
 * Builds a request signature: the MD5 hex of the JSON is reversed with its characters shifted
 * down, then hashed with MD5 again. md5 returns an empty string if MD5 or UTF-8 is unavailable.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 基于MD5的字符串摘要计算
 */
public class RequestSigner {
    // 用来将字节转换成 16 进制表示的字符
    private static final char hexDigits[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String md5(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("utf-8"));
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String toHex(byte[] src) {
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (int i = 0; i < src.length; i++) {
            // Masking before the shift stops negative bytes from sign-extending, so a byte of -1
            // yields "FF".
            sb.append(hexDigits[(src[i] & 0xf0) >>> 4]);
            sb.append(hexDigits[src[i] & 0xf]);
        }

        return sb.toString();
    }

    /**
     * Reads the first len characters of input back to front. For a 32-character MD5 hex string,
     * key1 = 2, key2 = 2 and key3 = 5, so both alternating keys are 7 and every character drops by
     * 7.
     */
    private static String buildSignature(String input) {
        String result = "";
        String res = input.trim();
        int len = res.length();
        int key1 = len % 3;
        int key2 = len % 6;
        int key3 = len % 9;
        int genkey = key1 + key3;

        for (int i = 1; i <= len; i++) {
            String ch = substringAt(input, len + 1 - i, 1);
            result += (char) (ch.charAt(0) - genkey);

            //改变生成的密钥
            if (genkey == key1 + key3) {
                genkey = key2 + key3;
            } else {
                genkey = key1 + key3;
            }
        }
        // Appends one space for each whitespace character that trim removed.
        return result + repeatChar(' ', input.length() - len);
    }

    /**
     * Returns the one character at the 1-based startIndex, or the rest of the string when
     * startIndex + count runs past the end; with count 1, as buildSignature calls it, that is
     * always one character.
     */
    private static String substringAt(String s, int startIndex, int count) {
        String result = "";
        if (count != 0 && s != null) {
            int len = s.length();
            if (startIndex > len) {
                return result;
            }
            if (startIndex + count > len) {
                result = s.substring(startIndex - 1);
            } else {
                result = s.substring(startIndex - 1, startIndex);
            }
        }
        return result;
    }

    private static String repeatChar(char c, int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    public static String sign(String requestJson) {
        return md5(buildSignature(md5(requestJson)));
    }

}
