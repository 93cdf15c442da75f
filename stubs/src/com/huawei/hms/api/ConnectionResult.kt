// Stand-in for Huawei Mobile Services availability (com.huawei.hms.api), which no registry here serves.
package com.huawei.hms.api

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}
