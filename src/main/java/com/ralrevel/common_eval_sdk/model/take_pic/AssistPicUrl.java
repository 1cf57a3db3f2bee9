/*
 * An immutable picture-list item carrying a url, a categoryId and an originalId. Construction
 * throws if any of the three is null.
 */
package com.ralrevel.common_eval_sdk.model.take_pic;

import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AssistPicUrl implements TakePicAdapter.IPicBean {
   private final String url;
   private final String categoryId;
   private final String originalId;

   public AssistPicUrl(String url, String categoryId, String originalId) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(originalId, "originalId");
		
      this.url = url;
      this.categoryId = categoryId;
      this.originalId = originalId;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getCategoryId() {
      return this.categoryId;
   }

   public final String getOriginalId() {
      return this.originalId;
   }

   @Override
   public int getItemViewType() {
      // View type 3 with span 1; it is the only bean shown here that takes a single span, while
      // the others report 2.
      return 3;
   }

   @Override
   public int getSpanSize() {
      return 1;
   }
}
