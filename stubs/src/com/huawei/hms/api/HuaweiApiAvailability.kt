// Stand-in for Huawei Mobile Services availability (com.huawei.hms.api), which no registry here serves.
// Like the real one it looks for the HMS Core package (com.huawei.hwid): where that is not installed it answers
// SERVICE_MISSING, and the app takes the Google path.
package com.huawei.hms.api

import android.content.Context
import android.content.pm.PackageManager

open class HuaweiApiAvailability protected constructor() {

    /**
     * No version check, unlike the real HMS availability.
     */
    open fun isHuaweiMobileServicesAvailable(context: Context): Int = try {
        context.packageManager.getPackageInfo(SERVICES_PACKAGE, 0)
        ConnectionResult.SUCCESS
    } catch (e: PackageManager.NameNotFoundException) {
        ConnectionResult.SERVICE_MISSING
    }

    companion object {
        const val SERVICES_PACKAGE = "com.huawei.hwid"

        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
