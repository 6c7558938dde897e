package com.obmetia.baseliabrary.utils;

/**
 * The app calls this to read values it keeps encrypted (the pay and app secrets in MyApplication).
 * This project does not decode its hidden values: there is no decoder here and no plain value in
 * its place. The value comes back as it was passed in.
 */
public class RSAUtils {

    public static String decryptByRSAStr(String key, String value) {
        return value;
    }
}
