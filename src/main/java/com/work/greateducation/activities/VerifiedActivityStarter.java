/*
 * Delivers two strings, a real name and an ID number, to VerifiedActivity. getIntent stores them
 * as two string extras, and start and startWithFlags launch that intent. The isFilled and
 * getValueOf pairs read each one back from the launch intent, while save and fill move both
 * through a saved-state Bundle under the same two keys.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VerifiedActivityStarter {
  private static final String REAL_NAME_KEY = "com.work.greateducation.activities.realNameStarterKey";

  private static final String ID_NUMBER_KEY = "com.work.greateducation.activities.idNumberStarterKey";

  /**
   * Each key is restored on its own. With a null bundle neither setter runs, and a bundle missing
   * one key restores only the other.
   */
  public static void fill(@NonNull VerifiedActivity target, @Nullable Bundle state) {
    if (state != null && state.containsKey(REAL_NAME_KEY)) {
      target.setRealName(state.getString(REAL_NAME_KEY));
    }
    if (state != null && state.containsKey(ID_NUMBER_KEY)) {
      target.setIdNumber(state.getString(ID_NUMBER_KEY));
    }
  }

  public static void save(@NonNull VerifiedActivity target, @NonNull Bundle state) {
    // Both keys are written even when a value is null, so a later fill finds the key and passes
    // that null on to the setter.
    state.putString(REAL_NAME_KEY, target.getRealName());
    state.putString(ID_NUMBER_KEY, target.getIdNumber());
  }

  public static boolean isFilledValueOfRealNameFrom(@NonNull VerifiedActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(REAL_NAME_KEY);
  }

  /**
   * getStringExtra yields null when the extra is missing, so only isFilledValueOfRealNameFrom
   * tells an absent name from a null that was put.
   */
  public static String getValueOfRealNameFrom(@NonNull VerifiedActivity target) {
    return target.getIntent().getStringExtra(REAL_NAME_KEY);
  }

  public static boolean isFilledValueOfIdNumberFrom(@NonNull VerifiedActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(ID_NUMBER_KEY);
  }

  public static String getValueOfIdNumberFrom(@NonNull VerifiedActivity target) {
    return target.getIntent().getStringExtra(ID_NUMBER_KEY);
  }

  /**
   * Both extras are always put, so a null realName or idNumber still counts as filled for the
   * matching isFilled check.
   */
  public static Intent getIntent(@NonNull Context context, String realName, String idNumber) {
    Intent intent = new Intent(context, VerifiedActivity.class);
    intent.putExtra(REAL_NAME_KEY, realName);
    intent.putExtra(ID_NUMBER_KEY, idNumber);
    return intent;
  }

  public static void start(@NonNull Context context, String realName, String idNumber) {
    context.startActivity(getIntent(context, realName, idNumber));
  }

  public static void startWithFlags(@NonNull Context context, String realName, String idNumber,
      int flags) {
    Intent intent = getIntent(context, realName, idNumber);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
