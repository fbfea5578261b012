/*
 * Names every thread it creates "network_executor"; each thread otherwise keeps Thread's defaults.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class NetworkThreadFactory implements ThreadFactory {
  public static final NetworkThreadFactory instance = new NetworkThreadFactory();

  @Override public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "network_executor");
  }
}
