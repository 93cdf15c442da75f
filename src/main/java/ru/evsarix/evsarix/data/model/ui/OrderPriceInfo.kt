/*
 * Price summary of an order: total, gold bonus percent and value, cashback, gold status.
 */
package ru.evsarix.evsarix.data.model.ui

data class OrderPriceInfo(
    val totalPrice: Int,
    val goldBonusPercent: Int,
    val goldBonusValue: Int,
    val cashback: Int,
    val hasGoldStatus: Boolean,
)
