package ru.evsarix.evsarix.data.model.ui.gold

/**
 * Identifier of the gold status support item
 */
private const val ID = "ITEM_GOLD_STATUS_SUPPORT"
