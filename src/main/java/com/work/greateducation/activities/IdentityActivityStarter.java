/*
 * Passes one int id to IdentityActivity as an extra on an explicit intent built by getIntent and
 * launched by start or startWithFlags. The same key is used to read the id back from the launch
 * intent and to write and restore it in a saved-state Bundle through save and fill.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IdentityActivityStarter {
  private static final String ID_KEY = "com.work.greateducation.activities.idStarterKey";

  public static void fill(@NonNull IdentityActivity target, @Nullable Bundle state) {
    if (state != null && state.containsKey(ID_KEY)) {
      target.setId(state.getInt(ID_KEY));
    }
  }

  public static void save(@NonNull IdentityActivity target, @NonNull Bundle state) {
    state.putInt(ID_KEY, target.getId());
  }

  /**
   * Returns false both when the activity has no intent and when the intent lacks the id extra.
   */
  public static boolean isFilledValueOfIdFrom(@NonNull IdentityActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(ID_KEY);
  }

  /**
   * Falls back to -1 when the extra was never put, for example when the activity was opened
   * without going through getIntent.
   */
  public static int getValueOfIdFrom(@NonNull IdentityActivity target) {
    return target.getIntent().getIntExtra(ID_KEY, -1);
  }

  public static Intent getIntent(@NonNull Context context, int id) {
    Intent intent = new Intent(context, IdentityActivity.class);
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
