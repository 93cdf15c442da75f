package app.core

import android.content.Context

/**
 * Holds a context and the cashback utilities.
 */
class CashbackInfoProvider(
    private val context: Context,
    private val cashbackUtils: GoldStatusUtilsHolder,
)
