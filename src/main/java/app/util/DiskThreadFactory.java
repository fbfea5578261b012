/*
 * Names every thread it creates "disk_executor"; each thread otherwise keeps Thread's defaults.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class DiskThreadFactory implements ThreadFactory {
  public static final DiskThreadFactory instance = new DiskThreadFactory();

  @Override public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "disk_executor");
  }
}
