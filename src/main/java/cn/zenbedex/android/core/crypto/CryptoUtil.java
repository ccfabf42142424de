package cn.zenbedex.android.core.crypto;

import android.os.Build;
import android.util.Base64;

import cn.zenbedex.android.core.device2.PermissionUtil;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    private static final String algorithm = decodeString("", 30);
    private static final String charset = decodeString("", 98);

    public static byte[] decrypt( byte[] data, byte[] key ) throws Exception {
        if( data == null || key == null ) {
            return null;
        }

        SecretKeySpec keyspec = new SecretKeySpec( key, algorithm );
        Cipher cipher = Cipher.getInstance( decodeString("", 99) );
        cipher.init(Cipher.DECRYPT_MODE, keyspec);

        byte[] original = cipher.doFinal( SdkInfo.decodeBytes(new String( data, charset ) ) );
        return original;
    }

    public static byte[] encrypt( byte[] data, byte[] key ) {
        if( data == null || key == null ) {
            return null;
        }

        try {
            SecretKeySpec keyspec = new SecretKeySpec( key, algorithm );
            Cipher cipher = Cipher.getInstance( decodeString("", 0) ); //encryption method
            cipher.init( Cipher.ENCRYPT_MODE, keyspec );

            byte[] encrypted = cipher.doFinal( data );
            return SdkInfo.encodeString( encrypted ).getBytes( charset );
        }catch ( Exception e ) {
        }

        return null;
    }

    public static String decryptWithSeed( String data, String seed ) {
        if( data == null || seed == null ) {
            return "";
        }

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            return decodeString("", 51);
        }

        try {
            byte[] rand = Base64.decode( seed, Base64.DEFAULT );
            if( rand == null ) {
                return null;
            }
            KeyGenerator keygenerator = KeyGenerator.getInstance(algorithm);
            SecureRandom securerandom;
            if( PermissionUtil.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1) ) {
                securerandom = SecureRandom.getInstance(decodeString("", 81), decodeString("", 76));
            } else {
                securerandom = SecureRandom.getInstance(decodeString("", 64));
            }
            securerandom.setSeed( rand );
            keygenerator.init( 128, securerandom );

            SecretKeySpec skeyspec = (SecretKeySpec) keygenerator.generateKey();
            Cipher cipher = Cipher.getInstance( decodeString("", 88) );
            cipher.init( Cipher.DECRYPT_MODE, skeyspec );
            byte[] bs = SdkInfo.decodeBytes(data);
            byte[] plain = cipher.doFinal( bs );
            return new String( plain, charset );
        } catch ( Exception e ) {
        }

        return "";
    }

    // Decodes an obfuscated hex string with the given key.
    public static String decodeString(String value, int key) {
        try {
            String xe = "";
            int j = value.length() / 2;

            char[] inChar = value.toCharArray();
            byte[] inXe = new byte[j];

            int i;
            for(int previous = 0; previous < j; ++previous) {
                i = previous * 2;
                inXe[previous] = (byte)((xe.indexOf(inChar[i]) << 4) | xe.indexOf(inChar[i + 1]));
            }

            i = key ^ 50;
            inXe[0] = (byte)(inXe[0] ^ 84);

            for(int previous1 = inXe[0], k = 1; k < j; ++k) {
                int p = inXe[k];
                inXe[k] = (byte)(previous1 ^ inXe[k] ^ i);
                previous1 = p;
            }

            return new String(inXe, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
