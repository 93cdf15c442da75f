/*
 * Each call creates a ProviderHolder around a ProviderCallback bound to this instance.
 */
package app.core

class LazyViewModelProvider(val owner: LoggingInterceptor) : () -> ProviderHolder {
  public override operator fun invoke(): ProviderHolder
  {
    return ProviderHolder(ProviderCallback(this))
  }
}
