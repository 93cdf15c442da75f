// Stand-in for Huawei Mobile Services availability (com.huawei.hms.api), which no registry here serves.
// There are no Huawei services here: it always answers SERVICE_MISSING, so the app takes the Google path.
package com.huawei.hms.api

import android.content.Context

open class HuaweiApiAvailability protected constructor() {

    open fun isHuaweiMobileServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING

    companion object {
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
