/*
 * Rejection policy for the network pool: its empty body drops the task, so a submit to a saturated
 * pool returns without an exception.
 */
package app.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class NetworkRejectionHandler implements RejectedExecutionHandler {
  public static final NetworkRejectionHandler instance = new NetworkRejectionHandler();

  @Override public final void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
    // 被拒绝的任务直接丢弃
  }
}
