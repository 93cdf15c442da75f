package app.core

/**
 * The variant reference a product list item may carry; nothing reads it yet.
 */
class VariantUiModel
