/*
 * Checks that ChangeCoalescer buffers EditListener events, merges touching events of one kind, and
 * hands each merged run to the wrapped listener. The listener logs every event it receives as a
 * string. A run is emitted when an event of another kind arrives or when flush is called.
 */
package com.ralrevel.common_eval_sdk.edit;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ChangeCoalescerTest {
    private final List<String> events = new ArrayList<>();
    private final ChangeCoalescer coalescer = new ChangeCoalescer(new EditListener() {
        @Override public void onInserted(int position, int count) { events.add("add " + position + "+" + count); }
        @Override public void onRemoved(int position, int count) { events.add("remove " + position + "+" + count); }
        @Override public void onMoved(int from, int to) { events.add("move " + from + ">" + to); }
        @Override public void onChanged(int position, int count, Object payload) { events.add("change " + position + "+" + count); }
    });

    @Test
    public void mergesTouchingEventsOfOneKindAndFlushesOnAnother() {
        // Insert 3+2 ends at 5, so 5+4 touches it and merges into 3+6. The two removes at 3 merge
        // into 3+2. The move then flushes the removes, and the explicit flush emits the move.
        coalescer.onInserted(3, 2);
        coalescer.onInserted(5, 4);
        coalescer.onRemoved(3, 1);
        coalescer.onRemoved(3, 1);
        coalescer.onMoved(0, 1);
        coalescer.flush();
        assertEquals(List.of("add 3+6", "remove 3+2", "move 0>1"), events);
    }

    @Test
    public void changesMergeOnlyWithTheSamePayload() {
        Object payload = new Object();
        // 2+2 ends at 4, so 4+1 merges into 2+3 with the same payload. The new payload object at 5
        // starts its own run. The second flush adds nothing, which shows a flush empties the
        // buffer.
        coalescer.onChanged(2, 2, payload);
        coalescer.onChanged(4, 1, payload);
        coalescer.onChanged(5, 1, new Object());
        coalescer.flush();
        coalescer.flush();
        assertEquals(List.of("change 2+3", "change 5+1"), events);
    }
}
