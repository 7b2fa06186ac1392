/*
 * Carries a String count to CulturalFruitActivity. getIntent stores it as an intent extra under
 * COUNT_KEY, and start and startWithFlags launch with that intent. save writes the activity's
 * current count into the saved-state bundle under the same key, and fill reads it back when the
 * activity is recreated.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CulturalFruitActivityStarter {
  private static final String COUNT_KEY = "com.work.greateducation.activities.countStarterKey";

  public static void fill(final CulturalFruitActivity t, final Bundle savedInstanceState) {
    // A null bundle on first creation, or a bundle without the key, leaves the activity's count
    // untouched.
    if (savedInstanceState != null && savedInstanceState.containsKey(COUNT_KEY)) {
      t.setCount(savedInstanceState.getString(COUNT_KEY));
    }
  }

  public static void save(final CulturalFruitActivity t, final Bundle savedInstanceState) {
    savedInstanceState.putString(COUNT_KEY, t.getCount());
  }

  public static boolean isFilledValueOfCountFrom(final CulturalFruitActivity t) {
    Intent intent = t.getIntent();
    // Still true when a null count was passed to getIntent, because putExtra records the key even
    // for a null value.
    return intent != null && intent.hasExtra(COUNT_KEY);
  }

  public static String getValueOfCountFrom(final CulturalFruitActivity t) {
    return t.getIntent().getStringExtra(COUNT_KEY);
  }

  /**
   * Create intent for activity.
   */
  public static Intent getIntent(Context context, String count) {
    Intent intent = new Intent(context, CulturalFruitActivity.class);
    intent.putExtra(COUNT_KEY, count);
    return intent;
  }

  /**
   * Start activity.
   */
  public static void start(Context context, String count) {
    context.startActivity(getIntent(context, count));
  }

  /**
   * Start activity with flags.
   */
  public static void startWithFlags(Context context, String count, int flags) {
    Intent intent = getIntent(context, count);
    intent.addFlags(flags);

    context.startActivity(intent);
  }
}
