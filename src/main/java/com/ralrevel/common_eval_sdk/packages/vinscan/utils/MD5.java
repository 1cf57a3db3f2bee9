/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, two per byte.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import java.security.MessageDigest;

public class MD5 {

    public static String md5(String str) {

        byte[] digest;

        try {

            MessageDigest md = MessageDigest.getInstance("md5");

            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently between devices.
            digest = md.digest(str.getBytes());

            StringBuffer sb = new StringBuffer("");

            for (byte b : digest) {

                // Masking maps the signed byte to 0..255, so -1 becomes 255 and prints as "ff".
                int i = b & 0xff;

                if (i < 0x10) {

                    //  小于16前面补零

                    sb.append("0");

                }

                sb.append(Integer.toHexString(i));

            }

            str = sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If hashing throws, str was never reassigned, so the unhashed input is returned.
        return str;

    }

    public static void main(String[] args) {

        System.out.println(md5("user@mail.example123456"));
        System.out.println(md5("mj1"));

    }


}
