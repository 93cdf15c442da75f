/*
 * Supplies objects by a kind fixed at construction: the constructor overload chosen sets kind 0 to
 * 3, and get() returns a new instance for that kind on every call.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProviderFactory implements Provider2 {
  @Override
  public Object get() {
    switch (kind) {
      case 0:
      return provideMethod();
      case 1: 
      return provideThingExecutor();
      case 2: 
      return new ProvidedService();
      // Kind 3, and any other value, yields a new Dispatcher.
      default: 
      return new Dispatcher();
    }
  }

  public final int kind;

  public ProviderFactory() { this.kind=0; }

  /**
   * The array argument is ignored; only its type selects the kind.
   */
  public ProviderFactory(byte[] bytes) { this.kind=1; }

  public ProviderFactory(char[] chars) { this.kind=2; }

  public ProviderFactory(short[] shorts) { this.kind=3; }

  public static ExecutorService provideMethod() {
    // Each call creates a separate single-thread executor using ThreadFactories.primary.
    ExecutorService inst = Executors.newSingleThreadExecutor(ThreadFactories.primary);
    if (inst == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return inst;
  }

  public static ExecutorService provideThingExecutor() {
    ExecutorService inst = Executors.newSingleThreadExecutor(ThreadFactories.secondary);
    if (inst == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return inst;
  }

}
