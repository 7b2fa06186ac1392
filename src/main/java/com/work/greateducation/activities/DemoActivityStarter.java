/*
 * Passes an int userId to DemoActivity. getIntent puts it into the intent under USER_ID_KEY, and
 * start and startWithFlags launch with that intent. save stores the activity's id in the
 * saved-state bundle under the same key, and fill restores it when the bundle holds that key.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class DemoActivityStarter {
  private static final String USER_ID_KEY = "com.work.greateducation.activities.userIdStarterKey";

  public static void fill(final DemoActivity t, final Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(USER_ID_KEY)) {
      // Skipped for a null bundle or one lacking the key, so the activity keeps its current id.
      t.setUserId(savedInstanceState.getInt(USER_ID_KEY));
    }
  }

  public static void save(final DemoActivity t, final Bundle savedInstanceState) {
    // The persisted value comes from getUserId_2, while fill restores it through setUserId.
    savedInstanceState.putInt(USER_ID_KEY, t.getUserId_2());
  }

  public static boolean isFilledValueOfUserIdFrom(final DemoActivity t) {
    Intent intent = t.getIntent();
    return intent != null && intent.hasExtra(USER_ID_KEY);
  }

  public static int getValueOfUserIdFrom(final DemoActivity t) {
    // Yields -1 when the extra is absent, so a caller should use isFilledValueOfUserIdFrom to tell
    // a missing id apart from a passed -1.
    return t.getIntent().getIntExtra(USER_ID_KEY, -1);
  }

  /**
   * Create intent for activity.
   */
  public static Intent getIntent(Context context, int userId) {
    Intent intent = new Intent(context, DemoActivity.class);
    intent.putExtra(USER_ID_KEY, userId);
    return intent;
  }

  /**
   * Start activity.
   */
  public static void start(Context context, int userId) {
    context.startActivity(getIntent(context, userId));
  }

  /**
   * Start activity with flags.
   */
  public static void startWithFlags(Context context, int userId, int flags) {
    Intent intent = getIntent(context, userId);
    intent.addFlags(flags);

    context.startActivity(intent);
  }
}
