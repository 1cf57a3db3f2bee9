/*
 * Picks the platform service from the Android API level: the legacy service below 24, the modern
 * service otherwise.
 */
package com.ralrevel.common_eval_sdk.platform;

import com.ralrevel.common_eval_sdk.modern.ModernPlatformService;
import com.ralrevel.common_eval_sdk.platformbase.BasePlatform;
import com.ralrevel.common_eval_sdk.service.LegacyPlatformService;
import com.ralrevel.common_eval_sdk.service.PlatformService;

public class VersionedPlatform extends BasePlatform {
    public static final class BuildVersion {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Object obj;
            Integer num = null;
            try {
                // Reflection keeps the class loadable off Android, where the lookup throws and
                // sdkInt stays null. The value is computed once, when BuildVersion is first used.
                obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            } catch (Throwable th) {
                obj = null;
            }
            if (obj instanceof Integer) {
                num = (Integer) obj;
            }
            sdkInt = num != null && num.intValue() > 0 ? num : null;
        }
    }

    @Override
    public final PlatformService create() {
        Integer num = BuildVersion.sdkInt;
        // An unknown level picks the modern service; for example, 23 gives legacy and 24 gives
        // modern.
        return num != null && num.intValue() < 24 ? new LegacyPlatformService() : new ModernPlatformService();
    }
}
