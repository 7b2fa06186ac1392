/*
 * Carries one int id to GuideDetailActivity. getIntent puts it into an explicit intent as an
 * extra, and start and startWithFlags launch that intent. The isFilled and getValueOf pair read
 * the id back from the launch intent, while save and fill copy it through a saved-state Bundle
 * under the same key.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GuideDetailActivityStarter {
  private static final String ID_KEY = "com.work.greateducation.activities.idStarterKey";

  /**
   * When state is null or lacks the key, nothing is set, so the target keeps the id it already
   * had.
   */
  public static void fill(@NonNull GuideDetailActivity target, @Nullable Bundle state) {
    if (state != null && state.containsKey(ID_KEY)) {
      target.setId(state.getInt(ID_KEY));
    }
  }

  public static void save(@NonNull GuideDetailActivity target, @NonNull Bundle state) {
    state.putInt(ID_KEY, target.getId());
  }

  public static boolean isFilledValueOfIdFrom(@NonNull GuideDetailActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(ID_KEY);
  }

  /**
   * An absent extra comes back as -1, so only isFilledValueOfIdFrom can tell a missing id from a
   * real id of -1.
   */
  public static int getValueOfIdFrom(@NonNull GuideDetailActivity target) {
    return target.getIntent().getIntExtra(ID_KEY, -1);
  }

  public static Intent getIntent(@NonNull Context context, int id) {
    Intent intent = new Intent(context, GuideDetailActivity.class);
    intent.putExtra(ID_KEY, id);
    return intent;
  }

  public static void start(@NonNull Context context, int id) {
    context.startActivity(getIntent(context, id));
  }

  public static void startWithFlags(@NonNull Context context, int id, int flags) {
    Intent intent = getIntent(context, id);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
