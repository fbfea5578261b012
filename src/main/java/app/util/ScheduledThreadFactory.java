/*
 * Names every thread it creates "scheduled_executor"; each thread otherwise keeps Thread's
 * defaults.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class ScheduledThreadFactory implements ThreadFactory {
  public static final ScheduledThreadFactory instance = new ScheduledThreadFactory();

  @Override public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "scheduled_executor");
  }
}
