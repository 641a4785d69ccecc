package com.ellazo.woman.wxapi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * The app-side signature of a WeChat pay request: SHA256withRSA over "appId\ntimeStamp\nnonceStr\n
 * prepayId\n" with the merchant's private key, in Base64. The project holds no merchant key, so
 * sign throws and the request goes unsigned.
 */
public class SignUtil {

    /** The merchant's PKCS#8 private key in Base64; none is kept here. */
    private static final String MERCHANT_PRIVATE_KEY = "";

    public static String sign(String appId, String timeStamp, String nonceStr, String prepayId) throws Exception {
        if (MERCHANT_PRIVATE_KEY.isEmpty()) {
            throw new IllegalStateException("no merchant key");
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(MERCHANT_PRIVATE_KEY, Base64.DEFAULT))));
        signature.update((appId + "\n" + timeStamp + "\n" + nonceStr + "\n" + prepayId + "\n").getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
