/*
 * Collects mp4parser tracks for a movie, keeps their ids distinct as they are added, and renders
 * them as a short text summary. Adding a track may rewrite the id in that track's own metadata, so
 * an id read before addTrack may not hold afterwards. A recursive gcd helper sits alongside.
 */
package com.ralrevel.common_eval_sdk.mediatrack;

import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.support.Matrix;

import java.util.Iterator;
import java.util.LinkedList;

public final class Movie {
    /**
     * Transformation matrix for the movie, starting with no rotation.
     */
    public Matrix header = Matrix.ROTATE_0;
    public LinkedList<Track> tracks = new LinkedList<>();

    /**
     * Scans for a track with the same id first. The incoming track is always appended, whether or
     * not its id was changed.
     */
    public final void addTrack(Track abstractMediaTrack) {
        long trackId = abstractMediaTrack.getTrackMetaData().getTrackId();
        Iterator<Track> it = this.tracks.iterator();
        Track existing = null;
        while (true) {
            if (it.hasNext()) {
                Track track = it.next();
                if (track.getTrackMetaData().getTrackId() == trackId) {
                    existing = track;
                    break;
                }
            } else {
                break;
            }
        }
        // A clashing track id is replaced by one above the highest id in use
        if (existing != null) {
            TrackMetaData metadata = abstractMediaTrack.getTrackMetaData();
            long max = 0;
            Iterator<Track> iterator2 = this.tracks.iterator();
            while (iterator2.hasNext()) {
                Track other = iterator2.next();
                if (max < other.getTrackMetaData().getTrackId()) {
                    max = other.getTrackMetaData().getTrackId();
                }
            }
            // Existing ids 1, 2 and 5 with an incoming 2 give 6, because the max starts at 0 and
            // counts only tracks already held. The new track's metadata object is changed in
            // place.
            metadata.setTrackId(max + 1);
        }
        this.tracks.add(abstractMediaTrack);
    }

    @Override
    public final String toString() {
        // Builds for example Movie{ track_1 (vide) track_2 (soun) }, one id and handler per track
        // in list order; an empty movie gives Movie{ }.
        String str = "Movie{ ";
        Iterator<Track> it = this.tracks.iterator();
        while (true) {
            String prefix = str;
            if (!it.hasNext()) {
                return prefix + '}';
            }
            Track abstractMediaTrack = it.next();
            str = prefix + "track_" + abstractMediaTrack.getTrackMetaData().getTrackId() + " (" + abstractMediaTrack.getHandler() + ") ";
        }
    }

    /**
     * Euclid's algorithm by recursion: gcd(12, 8) goes to gcd(8, 4), then gcd(4, 0), and returns
     * 4; gcd(a, 0) is a.
     */
    public static long gcd(long a, long b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
