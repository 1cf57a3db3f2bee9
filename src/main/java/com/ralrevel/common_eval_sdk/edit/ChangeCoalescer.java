/*
 * Holds at most one pending insert, remove or change as a range in start, length, eventType and
 * payload, and widens that range while new events of the same kind touch it. The range goes to the
 * wrapped listener when an event of another kind or a non-touching range arrives, when a move
 * comes in, or on flush. Callers must call flush after their last event, or the final range is
 * never delivered.
 */
package com.ralrevel.common_eval_sdk.edit;

/**
 * Merges consecutive events of the same kind into a single event and forwards
 * it to the wrapped listener once an event of another kind arrives or
 * {@link #flush()} is called.
 */
public final class ChangeCoalescer implements EditListener {
   private static final int TYPE_NONE = 0;
   private static final int TYPE_ADD = 1;
   private static final int TYPE_REMOVE = 2;
   private static final int TYPE_CHANGE = 3;
   public final EditListener state;
   public int eventType = TYPE_NONE;
   public int start = -1;
   public int length = -1;
   public Object payload = null;

   public ChangeCoalescer(EditListener callback) {
      state = callback;
   }

   @Override
   public final void onInserted(int position, int count) {
      // An insert merges when its position falls inside or at the end of the pending range. For
      // example, a pending insert at 5 with length 2 plus an insert at 7 of 3 gives start 5 and
      // length 5.
      if (eventType == TYPE_ADD && position >= start && position <= start + length) {
         length += count;
         start = Math.min(position, start);
      } else {
         flush();
         start = position;
         length = count;
         eventType = TYPE_ADD;
      }
   }

   @Override
   public final void onRemoved(int position, int count) {
      // A remove merges when its span covers the pending start. For example, a pending remove at 5
      // with length 2 plus a remove at 3 of 2 gives start 3 and length 4.
      if (eventType == TYPE_REMOVE && start >= position && start <= position + count) {
         length += count;
         start = position;
      } else {
         flush();
         start = position;
         length = count;
         eventType = TYPE_REMOVE;
      }
   }

   @Override
   public final void onMoved(int fromPosition, int toPosition) {
      // Moves are never merged, and the pending range is flushed first so the listener sees the
      // events in their original order.
      flush();
      state.onMoved(fromPosition, toPosition);
   }

   @Override
   public final void onChanged(int position, int count, Object payload) {
      // Changes merge only when the ranges overlap or touch and the payload is the same reference
      // (compared with ==, not equals). For example, a pending range 4,3 (end 7) plus a change at
      // 6 of 4 gives start 4 and length 10 - 4 = 6.
      if (eventType == TYPE_CHANGE && position <= start + length && position + count >= start && this.payload == payload) {
         int oldEnd = start + length;
         start = Math.min(position, start);
         length = Math.max(oldEnd, position + count) - start;
      } else {
         flush();
         start = position;
         length = count;
         this.payload = payload;
         eventType = TYPE_CHANGE;
      }
   }

   public final void flush() {
      if (this.eventType != TYPE_NONE) {
         switch (this.eventType) {
            case TYPE_ADD:
               this.state.onInserted(this.start, this.length);
               break;
            case TYPE_REMOVE:
               this.state.onRemoved(this.start, this.length);
               break;
            case TYPE_CHANGE:
               this.state.onChanged(this.start, this.length, this.payload);
         }

         // Dropping the payload reference keeps the flushed object from being held until the next
         // change.
         this.payload = null;
         this.eventType = TYPE_NONE;
      }
   }
}
