package app.core

/**
 * An amount paired with the unit it is measured in.
 */
class LengthValue(
    val unit: LengthUnit,
    val amount: Long
)
