package com.ralrevel.common_eval_sdk.mediatrack;

import com.ralrevel.common_eval_sdk.samplegroup.SampleGroupEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMediaTrack implements Track {
    public ArrayList<SampleEntry> tracks = new ArrayList<>();
    public Map<SampleGroupEntry, long[]> sampleDurations = new HashMap<>();
    public String title;

    public AbstractMediaTrack(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public final long getTotalDuration() {
        long count = 0;
        for (long l : getDurations()) {
            count += l;
        }
        return count;
    }

    @Override
    public final List<SampleEntry> getTracks() {
        return this.tracks;
    }

    @Override
    public final Map<SampleGroupEntry, long[]> getSampleDurations() {
        return this.sampleDurations;
    }
}
