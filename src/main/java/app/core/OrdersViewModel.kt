package app.core

/**
 * Orders history: the first commit's screen classes name the order previews' view model so.
 */
typealias OrdersViewModel = OrderPreviewViewModel
