/*
 * Launches VipActivity through an explicit intent that carries no extras. There is no state to
 * keep, so fill and save are empty, and both start methods reuse getIntent.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VipActivityStarter {
  public static void fill(@NonNull VipActivity target, @Nullable Bundle state) {
  }

  public static void save(@NonNull VipActivity target, @NonNull Bundle state) {
  }

  public static Intent getIntent(@NonNull Context context) {
    Intent intent = new Intent(context, VipActivity.class);
    return intent;
  }

  public static void start(@NonNull Context context) {
    context.startActivity(getIntent(context));
  }

  /**
   * addFlags ORs the bits into the intent, so passing 0 launches exactly as start does.
   */
  public static void startWithFlags(@NonNull Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
