package com.ralrevel.common_eval_sdk.edit;

/**
 * Receives list edits as position ranges. ChangeCoalescer implements it to merge runs of calls
 * before passing them on.
 */
public interface EditListener {
   /**
    * Called when {@code count} items starting from {@code position} are inserted.
    */
   void onInserted(int position, int count);

   /**
    * Called when {@code count} items starting from {@code position} are removed.
    */
   void onRemoved(int position, int count);

   /**
    * Called when an item changes position in the list.
    */
   void onMoved(int fromPosition, int toPosition);

   /**
    * Called when {@code count} items starting from {@code position} with the {@code payload}
    * object are changed.
    */
   void onChanged(int position, int count, Object payload);
}
