/*
 * Activation state and device sign. The sign is an MD5 hex digest of the device id and package
 * name. The app counts as activated only when an activation for this sign is stored under
 * app_activate_config; nothing in the app writes one.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ActivationUtils {
    public static boolean isActivated(Context context) {
        String sign = context.getSharedPreferences("app_activate_config", 0).getString("activate_device_sign", null);
        return deviceSign(context).equals(sign);
    }

    public static String deviceSign(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((androidId + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
