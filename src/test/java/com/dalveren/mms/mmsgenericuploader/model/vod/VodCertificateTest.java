package com.dalveren.mms.mmsgenericuploader.model.vod;

import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class VodCertificateTest {

    @Test
    public void droppedFingerprintStillNeedsTheMediaIds() throws Exception {
        // a normal hit without a vid fails the fingerprint's own check; the certificate has no ids
        VodCertificate certificate = new Gson().fromJson("{\"mediatype\":0,\"expire\":3600,"
                + "\"fingerprint_info\":{\"hit_status\":1},\"services\":[{\"serviceid\":\"vod\","
                + "\"domain\":\"play.localhost\",\"uploaddomain\":\"up.localhost\",\"token\":\""
                + encrypt("upload-token", "aks") + "\"}]}", VodCertificate.class);

        assertFalse(certificate.checkCertificateIsValid("aks", 0));
    }

    private static String encrypt(String plain, String salt) throws Exception {
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest(salt.getBytes(StandardCharsets.UTF_8)), 16), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, all, 16, body.length);
        return Base64.getEncoder().encodeToString(all);
    }
}
