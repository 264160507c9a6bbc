/*
 * Decrypts a Base64 string whose first 16 decoded bytes are the CBC IV and whose remaining bytes
 * are AES ciphertext. The key is the UTF-8 bytes of Constant.Base.encryptKey, and the result is
 * the UTF-8 plaintext.
 */
package com.weldavio.mephone.utills;

import com.weldavio.mephone.contants.Constant;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESDecrypt {

    public static String decrypt(String encryptedText) {
        try {
            // 解码base64
            byte[] ivAndCiphertext = Base64.getDecoder().decode(encryptedText);

            // 获取IV
            byte[] iv = new byte[16];
            // Input that decodes to fewer than 16 bytes gives a negative array size here, and the
            // catch below turns that into an empty result.
            byte[] ciphertext = new byte[ivAndCiphertext.length - 16];
            System.arraycopy(ivAndCiphertext, 0, iv, 0, 16);
            System.arraycopy(ivAndCiphertext, 16, ciphertext, 0, ciphertext.length);

            // 创建密钥
            byte[] keyBytes = Constant.Base.encryptKey.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            // 使用IV创建IvParameterSpec
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            // 创建Cipher实例
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // 初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

            // 解密
            byte[] plaintextBytes = cipher.doFinal(ciphertext);

            // 返回解密后的字符串
            return new String(plaintextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as bad Base64, a key that is not 16, 24 or 32 bytes, or bad
            // padding, yields "". Callers cannot tell that apart from an empty plaintext.
            return "";
        }
    }
}
