/*
 * A picture-list item with a required title and an optional, changeable subtitle. It reports view
 * type 1 and span 2, and it is the only bean here with view type 1.
 */
package com.ralrevel.common_eval_sdk.model.take_pic;

import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PicTitle implements TakePicAdapter.IPicBean {
   private final String title;
   private String subTitle;

   public PicTitle(String title, String subTitle) {
      // Only title is checked, so passing null for it throws at construction, while subTitle may
      // stay null.
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.subTitle = subTitle;
   }

   public PicTitle(String title) {
      this(title, null);
   }

   // Default-argument constructor: bit 1 of mask means subTitle is omitted.
   public PicTitle(String title, String subTitle, int mask, DefaultConstructorMarker marker) {
      // With mask 2 the given subTitle is dropped; for example, ("T", "S", 2, null) gives title T
      // with no subtitle.
      this(title, (mask & 2) != 0 ? null : subTitle);
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getSubTitle() {
      return this.subTitle;
   }

   public final void setSubTitle(String subTitle) {
      this.subTitle = subTitle;
   }

   @Override
   public int getItemViewType() {
      return 1;
   }

   @Override
   public int getSpanSize() {
      return 2;
   }
}
