/*
 * Row of the photo-taking list that edits a remark. Binding fills the text box from a PicRemark
 * bean and installs a listener that writes each edit back into that same bean, showing the length
 * as "n/50". The old listener is detached before the text is set, and the new one is attached only
 * afterwards.
 */
package com.ralrevel.common_eval_sdk.packages.take_pic;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.take_pic.PicRemark;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PicRemarkHolder extends TakePicAdapter.BHolder {
  /**
   * Watcher currently attached to etComments, kept so the next bind can remove it before adding a
   * new one, because RecyclerView reuses this holder for other positions.
   */
  private TextWatcher textWatcher;

  private final EditText etComments;

  private final TextView tvCommentsCount;

  /**
   * Inflates the remark row layout and caches its input box and counter; a missing view fails the
   * not-null check at once.
   */
  public PicRemarkHolder(Context contextNullable) {
    super(contextNullable, R.layout.common_eval_sdk_item_take_pic_remark);
    View view = this.itemView.findViewById(R.id.et_comments);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.et_comments)");
    this.etComments = (EditText)view;
    view = this.itemView.findViewById(R.id.tv_comment_count);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_comment_count)");
    this.tvCommentsCount = (TextView)view;
  }

  
  public final EditText getEtComments() {
    return this.etComments;
  }

  public final TextWatcher getTextWatcher() {
    return this.textWatcher;
  }

  public final TextView getTvCommentsCount() {
    return this.tvCommentsCount;
  }

  public final void setTextWatcher(TextWatcher textWatcher) {
    this.textWatcher = textWatcher;
  }
  
  @Override
  public void bindHolder(TakePicAdapter.IPicBean bean, int position) {
    Intrinsics.checkNotNullParameter(bean, "bean");
    PicRemark remark = (PicRemark)bean;
    // Removes the previous bind's watcher first; without this, typing would also overwrite the
    // remark of whatever bean this holder showed before.
    getEtComments().removeTextChangedListener(getTextWatcher());
    setTextWatcher(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Stores the raw text on every change: typing "abc" sets the remark to "abc" and the
        // counter to "3/50".
        remark.setRemark(s.toString());
        PicRemarkHolder.this.getTvCommentsCount()
          .setText((new StringBuilder()).append(s.length()).append("/50").toString());
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
    });
    String comments = remark.getRemark();
    getEtComments().setText(comments);
    // The counter is written here only when the stored remark is non-empty, e.g. a 12-character
    // remark shows "12/50".
    if (CommonUtils.isNotEmpty(comments))
      this.tvCommentsCount.setText((new StringBuilder()).append(comments.length()).append("/50").toString());
    // Attached last so the setText above does not trigger it.
    getEtComments().addTextChangedListener(getTextWatcher());
  }
}
