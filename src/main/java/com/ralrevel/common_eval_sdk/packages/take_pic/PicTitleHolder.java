/*
 * Row of the photo-taking list that shows a group heading: binding casts the bean to PicTitle and
 * copies its title and subtitle into two text views looked up once at construction.
 */
package com.ralrevel.common_eval_sdk.packages.take_pic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.take_pic.PicTitle;
import kotlin.jvm.internal.Intrinsics;

public final class PicTitleHolder extends TakePicAdapter.BHolder {
  private final TextView tvTitle;

  private final TextView tvSubTitle;

  /**
   * Inflates the title row layout; the adapter creates this holder for VIEW_TYPE_TITLE.
   */
  public PicTitleHolder(Context contextNullable) {
    super(contextNullable, R.layout.common_eval_sdk_item_take_pic_title);
    View view = this.itemView.findViewById(R.id.tv_title);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_title)");
    this.tvTitle = (TextView)view;
    view = this.itemView.findViewById(R.id.tv_sub_title);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_sub_title)");
    this.tvSubTitle = (TextView)view;
  }

  
  public final TextView getTvSubTitle() {
    return this.tvSubTitle;
  }

  public final TextView getTvTitle() {
    return this.tvTitle;
  }
  
  @Override
  public void bindHolder(TakePicAdapter.IPicBean bean, int position) {
    Intrinsics.checkNotNullParameter(bean, "bean");
    // The cast relies on the adapter routing only title-type beans here; any other bean class
    // throws ClassCastException.
    PicTitle picTitle = (PicTitle)bean;
    getTvTitle().setText(picTitle.getTitle());
    getTvSubTitle().setText(picTitle.getSubTitle());
  }
}
