/*
 * Passes a MineBean to PersonInfoActivity as a string. MineBeanToJsonConverter wraps the bean into
 * a String extra on the way in and unwraps that string on the way out. save and fill round-trip
 * the same wrapped string through a saved-state Bundle under the same key. A new converter is
 * created on every call.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.work.greateducation.beans.MineBean;
import com.work.greateducation.utils.MineBeanToJsonConverter;

public final class PersonInfoActivityStarter {
  private static final String MINE_BEAN_KEY = "com.work.greateducation.activities.mineBeanStarterKey";

  /**
   * The bean is rebuilt only when the bundle exists and holds the key; otherwise the target's
   * current bean is left alone.
   */
  public static void fill(@NonNull PersonInfoActivity target, @Nullable Bundle state) {
    if (state != null && state.containsKey(MINE_BEAN_KEY)) {
      target.setMineBean(new MineBeanToJsonConverter().unwrap(state.getString(MINE_BEAN_KEY)));
    }
  }

  public static void save(@NonNull PersonInfoActivity target, @NonNull Bundle state) {
    state.putString(MINE_BEAN_KEY, new MineBeanToJsonConverter().wrap(target.getMineBean()));
  }

  public static boolean isFilledValueOfMineBeanFrom(@NonNull PersonInfoActivity target) {
    Intent extrasIntent = target.getIntent();
    return extrasIntent != null && extrasIntent.hasExtra(MINE_BEAN_KEY);
  }

  /**
   * Hands whatever getStringExtra returns straight to unwrap without a presence check;
   * isFilledValueOfMineBeanFrom is the separate test for whether the extra was sent.
   */
  public static MineBean getValueOfMineBeanFrom(@NonNull PersonInfoActivity target) {
    Intent extrasIntent = target.getIntent();
    return new MineBeanToJsonConverter().unwrap(extrasIntent.getStringExtra(MINE_BEAN_KEY));
  }

  public static Intent getIntent(@NonNull Context context, MineBean mineBean) {
    Intent intent = new Intent(context, PersonInfoActivity.class);
    intent.putExtra(MINE_BEAN_KEY, new MineBeanToJsonConverter().wrap(mineBean));
    return intent;
  }

  public static void start(@NonNull Context context, MineBean mineBean) {
    context.startActivity(getIntent(context, mineBean));
  }

  public static void startWithFlags(@NonNull Context context, MineBean mineBean, int flags) {
    Intent intent = getIntent(context, mineBean);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
