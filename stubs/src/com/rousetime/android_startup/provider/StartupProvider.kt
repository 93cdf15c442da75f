// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// The content provider that starts the startups named in its manifest meta-data: a name whose value is
// "android.startup" is a startup (its dependencies are made too), one whose value is
// "android.startup.provider.config" gives the StartupConfig.
package com.rousetime.android_startup.provider

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import com.rousetime.android_startup.Startup
import com.rousetime.android_startup.StartupManager

open class StartupProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = checkNotNull(context)
        val metaData = context.packageManager
            .getProviderInfo(ComponentName(context, javaClass), PackageManager.GET_META_DATA).metaData
        val startups = LinkedHashMap<Class<*>, Startup<*>>()
        fun add(type: Class<*>) {
            if (type in startups) return
            val startup = type.getDeclaredConstructor().newInstance() as Startup<*>
            startups[type] = startup
            startup.dependencies()?.forEach { add(it!!) }
        }
        var config: StartupProviderConfig? = null
        metaData?.keySet()?.forEach { name ->
            when (metaData.getString(name)) {
                "android.startup" -> add(Class.forName(name))
                "android.startup.provider.config" ->
                    config = Class.forName(name).getDeclaredConstructor().newInstance() as StartupProviderConfig
            }
        }
        StartupManager.Builder()
            .addAllStartup(startups.values.toList())
            .setConfig(config?.config)
            .build(context)
            .start()
            .await()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
