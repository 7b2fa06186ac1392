/*
 * Holds final references to the profile screen's four SuperTextView rows (avatar, invite code,
 * nickname, real name) and its back, confirm and verified text views, assigned once from the views
 * a subclass passes in.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.SuperTextView;
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull public final SuperTextView avatar, inviteCode, nickName, realName;
  @NonNull public final TextView back, confirm, verified;
  /**
   * Parameters run in alphabetical order, with the two view types mixed.
   */
  protected ActivityPersonInfoBinding(Object c, View root, int n, SuperTextView avatar, TextView back, TextView confirm, SuperTextView inviteCode, SuperTextView nickName, SuperTextView realName, TextView verified) {
    super(c, root, n);
    this.avatar = avatar; this.back = back; this.confirm = confirm; this.inviteCode = inviteCode; this.nickName = nickName; this.realName = realName; this.verified = verified;
  }
}
