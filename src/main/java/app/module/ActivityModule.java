/*
 * Holds no state, and the activity passed to its constructor is discarded.
 */
package app.module;

import android.app.Activity;

public class ActivityModule {

  public ActivityModule(Activity activity) {
  }
}
