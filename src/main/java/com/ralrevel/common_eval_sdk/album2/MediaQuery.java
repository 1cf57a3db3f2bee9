/*
 * Lists the column names read by a media query: id, file data, display name, date added and
 * bucket.
 */
package com.ralrevel.common_eval_sdk.album2;

public final class MediaQuery {

    public static final String[] projection = {
            "_id",
            "_data",
            "_display_name",
            "date_added",
            "bucket_id",
            "bucket_display_name"
    };

    public static MediaQuery instance;

}
