/*
 * Trims a cache directory by recency each time one of its files is used.
 */
package com.ralrevel.common_eval_sdk.storage;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/** Keeps a cache folder within a size: a used file becomes the newest, the oldest go first. */
public abstract class BaseConfig {
    public void touch(File file, long maxBytes) {
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile() == null ? null : file.getParentFile().listFiles(File::isFile);
        if (files == null) return;
        // Newest first, so the running total only passes maxBytes at the older files.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File f : files) {
            total += f.length();
            // Sizes count even for deleted files: for newest-first sizes 60, 50, 30 with a limit
            // of 100, the totals are 60, 110, 140, so only the first file stays.
            if (total > maxBytes && !f.equals(file)) f.delete();
        }
    }
}
