package b1;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    public static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Seconds since the epoch.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String randomNonce(int length) {
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < length; i++) {
            nonce.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return nonce.toString();
    }

    /**
     * MD5 of "METHOD&path&k1=v1&k2=v2..." with the parameters sorted by name, so the server can compute the
     * same value from what it receives.
     */
    public static String sign(Map<String, String> params, String method, String path) {
        StringBuilder text = new StringBuilder(method).append('&').append(path);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Utils.md5(text.toString());
    }
}
