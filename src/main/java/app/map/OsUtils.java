/*
 * Reads platform details by reflection: system properties through the hidden SystemProperties.get,
 * and whether a vendor build class reports a harmony brand.
 */
package app.map;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class OsUtils {

    /**
     * 鸿蒙平台版本
     */
    public static String getPlatformVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    /**
     * Any reflection failure is printed and swallowed; a null or empty result also falls back to
     * defaultValue.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            value = (String) method.invoke(clz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isHarmonyOs() {
        try {
            // On devices without this class the lookup throws and the method returns false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equals(osBrand);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
