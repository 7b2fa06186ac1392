/*
 * Launches MainActivity through an explicit intent that has no extras. fill and save are empty
 * because there is no state to carry, and both start methods build the intent with getIntent.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainActivityStarter {
  public static void fill(@NonNull MainActivity target, @Nullable Bundle state) {
  }

  public static void save(@NonNull MainActivity target, @NonNull Bundle state) {
  }

  public static Intent getIntent(@NonNull Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    return intent;
  }

  public static void start(@NonNull Context context) {
    context.startActivity(getIntent(context));
  }

  /**
   * addFlags merges the given bits into the intent, so 0 behaves the same as start.
   */
  public static void startWithFlags(@NonNull Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
