/*
 * Carries a title string and an int id to QuestionActivity. getIntent packs both as extras, and
 * start and startWithFlags launch that intent. The isFilled and getValueOf pairs read each extra
 * back from the launch intent. save and fill copy both values through a saved-state Bundle using
 * the same two keys.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class QuestionActivityStarter {
  private static final String TITLE_KEY = "com.work.greateducation.activities.titleStarterKey";

  private static final String ID_KEY = "com.work.greateducation.activities.idStarterKey";

  /**
   * Each key is checked on its own, so a bundle holding only the id restores the id and leaves the
   * title untouched, and the reverse also holds.
   */
  public static void fill(@NonNull QuestionActivity target, @Nullable Bundle state) {
    if (state != null && state.containsKey(TITLE_KEY)) {
      target.setTitle(state.getString(TITLE_KEY));
    }
    if (state != null && state.containsKey(ID_KEY)) {
      target.setId(state.getInt(ID_KEY));
    }
  }

  public static void save(@NonNull QuestionActivity target, @NonNull Bundle state) {
    // The title is read through getTitle_2, while fill hands the restored value to setTitle.
    state.putString(TITLE_KEY, target.getTitle_2());
    state.putInt(ID_KEY, target.getId());
  }

  public static boolean isFilledValueOfTitleFrom(@NonNull QuestionActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(TITLE_KEY);
  }

  public static String getValueOfTitleFrom(@NonNull QuestionActivity target) {
    return target.getIntent().getStringExtra(TITLE_KEY);
  }

  public static boolean isFilledValueOfIdFrom(@NonNull QuestionActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(ID_KEY);
  }

  /**
   * A missing id comes back as -1, while a missing title comes back from getStringExtra as null.
   */
  public static int getValueOfIdFrom(@NonNull QuestionActivity target) {
    return target.getIntent().getIntExtra(ID_KEY, -1);
  }

  /**
   * Both extras are always put, so a null title still makes isFilledValueOfTitleFrom return true.
   */
  public static Intent getIntent(@NonNull Context context, String title, int id) {
    Intent intent = new Intent(context, QuestionActivity.class);
    intent.putExtra(TITLE_KEY, title);
    intent.putExtra(ID_KEY, id);
    return intent;
  }

  public static void start(@NonNull Context context, String title, int id) {
    context.startActivity(getIntent(context, title, id));
  }

  public static void startWithFlags(@NonNull Context context, String title, int id, int flags) {
    Intent intent = getIntent(context, title, id);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
