/*
 * Holds final references to the question screen's views: a back button, a title, a cultural
 * heading and its text, a divider, a question heading with its RecyclerView, and an answer text
 * view. All are set once by the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull public final RecyclerView question;
  @NonNull public final TextView answer, back, cultural, culturalTitle, questionTitle, title;
  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull public final View divider3;
  protected ActivityQuestionBinding(Object c, View root, int n, TextView answer, TextView back, TextView cultural, TextView culturalTitle, View divider3, RecyclerView question, TextView questionTitle, TextView title) {
    super(c, root, n);
    this.answer = answer; this.back = back; this.cultural = cultural; this.culturalTitle = culturalTitle; this.divider3 = divider3; this.question = question; this.questionTitle = questionTitle; this.title = title;
  }
}
