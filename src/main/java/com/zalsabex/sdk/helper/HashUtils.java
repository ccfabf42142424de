/*
 * Makes random keys: a SecureRandom string drawn from a fixed 46-character alphabet is hashed with
 * SHA-256 and written out as upper-case hex.
 */
package com.zalsabex.sdk.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class HashUtils
{
    public static final char[] CHARS;

    static
    {
        final StringBuilder tmp = new StringBuilder();

        for(char i = '0'; i <= '9';++i) tmp.append(i);

        for(char i = 'a'; i <= 'z';++i) tmp.append(i);

        final String symbols = "!@#$%^&*()";
        for(int i = 0; i < symbols.length();++i) tmp.append(symbols.charAt(i));

        // The alphabet is 10 digits, 26 lowercase letters and 10 symbols, 46 characters in all.
        CHARS = tmp.toString().toCharArray();
    }

    public static String randomString(int length)
    {
        char[] chars = new char[length];
        Random random = new SecureRandom();
        for (int i=0;i<length;i++)
        {
            chars[i] = CHARS[random.nextInt(CHARS.length)];
        }
        return new String(chars);
    }

    public static byte[] sha256(String input)
    {
        byte[] output = null;
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            output = md.digest(input.getBytes("UTF-8"));
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Returns null if SHA-256 or UTF-8 is unavailable, after printing the stack trace.
        return output;
    }

    public static String toHex(byte[] input)
    {
        String output = "";
        for(int i = 0; i < input.length; ++i)
        {
            // The shift sign-extends negative bytes, but masking with 0xF keeps only the high
            // nibble, so byte 0xAB gives "A" and then "B".
            output += "0123456789ABCDEF".charAt((input[i] >> 4) & 0xF);
            output += "0123456789ABCDEF".charAt((input[i]) & 0xF);
        }
        return output;
    }

    public static String generateKey()
    {
        // 64 random characters hash to 32 bytes, so the key is always 64 hex characters.
        return toHex(sha256(randomString(64)));
    }
}
