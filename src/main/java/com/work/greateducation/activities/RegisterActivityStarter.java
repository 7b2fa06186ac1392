/*
 * Hands an int identity to RegisterActivity. getIntent stores it as an extra and the two start
 * methods launch that intent. isFilledValueOfIdentityFrom and getValueOfIdentityFrom read it back
 * from the launch intent, and save and fill carry it through a saved-state Bundle under the same
 * key.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RegisterActivityStarter {
  private static final String IDENTITY_KEY = "com.work.greateducation.activities.identityStarterKey";

  /**
   * Only sets the identity when the bundle exists and holds the key, so a first launch with a null
   * bundle changes nothing.
   */
  public static void fill(@NonNull RegisterActivity target, @Nullable Bundle state) {
    if (state != null && state.containsKey(IDENTITY_KEY)) {
      target.setIdentity(state.getInt(IDENTITY_KEY));
    }
  }

  public static void save(@NonNull RegisterActivity target, @NonNull Bundle state) {
    state.putInt(IDENTITY_KEY, target.getIdentity());
  }

  public static boolean isFilledValueOfIdentityFrom(@NonNull RegisterActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(IDENTITY_KEY);
  }

  /**
   * Returns -1 when the intent has no identity extra; isFilledValueOfIdentityFrom separates that
   * case from an identity actually sent as -1.
   */
  public static int getValueOfIdentityFrom(@NonNull RegisterActivity target) {
    return target.getIntent().getIntExtra(IDENTITY_KEY, -1);
  }

  public static Intent getIntent(@NonNull Context context, int identity) {
    Intent intent = new Intent(context, RegisterActivity.class);
    intent.putExtra(IDENTITY_KEY, identity);
    return intent;
  }

  public static void start(@NonNull Context context, int identity) {
    context.startActivity(getIntent(context, identity));
  }

  public static void startWithFlags(@NonNull Context context, int identity, int flags) {
    Intent intent = getIntent(context, identity);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
