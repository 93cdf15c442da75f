package app.core

import java.util.Objects

class CaptchaSessionFactory(private val state: CaptchaState) : () -> Any {
    override fun invoke(): Any {
        val state = this.state
        val context = state.context
        val counter = state.counter
        val latch = state.latch
        // Only the item count is carried into the dialog state.
        val size = state.items.size
        // Fails fast when config is null, even though config is not passed on.
        Objects.requireNonNull(this.state.config)
        return CaptchaDialogState(context, counter, latch, size, null)
    }
}
