/*
 * Starts ChooseIdentityActivity through a plain explicit intent with no extras, and startWithFlags
 * ORs extra launch flags into it first. fill and save do nothing, so no saved-instance state is
 * handled here.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ChooseIdentityActivityStarter {
  public static Intent getIntent(Context context) {
    return new Intent(context, ChooseIdentityActivity.class);
  }

  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);

    context.startActivity(intent);
  }

  public static void fill(final ChooseIdentityActivity t, final Bundle savedInstanceState) {
  }

  public static void save(final ChooseIdentityActivity t, final Bundle savedInstanceState) {
  }
}
