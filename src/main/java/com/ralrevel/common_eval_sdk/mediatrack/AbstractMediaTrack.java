/*
 * Base for mp4parser tracks that answers the name, total duration, edit list and sample-group map,
 * leaving samples and metadata to subclasses. The public fields are the same objects the getters
 * return, so edits made through either path are shared.
 */
package com.ralrevel.common_eval_sdk.mediatrack;

import org.mp4parser.boxes.samplegrouping.GroupEntry;
import org.mp4parser.muxer.Edit;
import org.mp4parser.muxer.Track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMediaTrack implements Track {
    public ArrayList<Edit> tracks = new ArrayList<>();
    public Map<GroupEntry, long[]> sampleDurations = new HashMap<>();
    public String title;

    public AbstractMediaTrack(String title) {
        this.title = title;
    }

    @Override
    public String getName() {
        return this.title;
    }

    /**
     * Sums the per-sample durations: {1024, 1024, 512} gives 2560, and no samples gives 0.
     */
    @Override
    public final long getDuration() {
        long count = 0;
        for (long l : getSampleDurations()) {
            count += l;
        }
        return count;
    }

    @Override
    public final List<Edit> getEdits() {
        return this.tracks;
    }

    @Override
    public final Map<GroupEntry, long[]> getSampleGroups() {
        return this.sampleDurations;
    }
}
