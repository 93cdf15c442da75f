/*
 * A channel that both sends and receives, with a default buffer size read from a system property.
 */
package app.core

public interface Channel<E> : MessageReceiver<E>, MessageSender<E> {

    public companion object Companion {
        public val DEFAULT_BUFFER: Int = JobUtils.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646).toInt()
    }
}
