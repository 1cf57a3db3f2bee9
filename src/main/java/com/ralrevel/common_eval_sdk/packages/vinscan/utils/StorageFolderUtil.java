/*
 * Resolves the app's storage folders. Each method asks the Context for the app-specific external
 * files directory, either the root or a named subfolder, and falls back to the same name under the
 * internal files directory when that call returns null. The methods share no state and can be
 * called in any order. Of the name constants, only the two icon folders are used here.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.content.Context;

import java.io.File;

public class StorageFolderUtil {


    /**
     * Folder and file names for callers; nothing in this class reads this constant or the text
     * file names below.
     */
    public static final String HTML_FOLDER_NAME = "html_che300_jiance";

    public final static String DEFAULT_FOLDER_BRAND_ICONS = "brand_icons";
    public final static String DEFAULT_FOLDER_BRAND_ICONS_CV = "brand_cv_icons";
    public final static String DEFAULT_FOLDER_BRANDS = "brands.txt";
    public final static String DEFAULT_FOLDER_SERIES = "series.txt";
    public final static String DEFAULT_FOLDER_BRANDS_CV = "brands_cv.txt";
    public final static String DEFAULT_FOLDER_SERIES_CV = "series_cv.txt";
    public final static String DEFAULT_FOLDER_CATEGORIES = "categories.txt";
    public final static String DEFAULT_FOLDER_CATEGORIES_CV = "categories_cv.txt";
    public final static String DEFAULT_FOLDER_ORDER_OPTIONS = "options.txt";


    /**
     * Passing null asks for the root external files directory itself, not a subfolder.
     */
    public static File getFileRootFolder(Context context) {
        File appRootFolder = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (appRootFolder == null) {
            appRootFolder = context.getFilesDir();
        }

        return appRootFolder;
    }

    public static File getBrandIconsFolder(Context context) {
        File appRootFolder = context.getExternalFilesDir(DEFAULT_FOLDER_BRAND_ICONS);
        if (appRootFolder == null) {
            // The fallback is only a path; nothing here creates the directory on disk.
            appRootFolder = new File(context.getFilesDir(), "brand_icons");
        }

        return appRootFolder;
    }

    public static File getBrandIconsFolder_CV(Context context) {
        File appRootFolder = context.getExternalFilesDir(DEFAULT_FOLDER_BRAND_ICONS_CV);
        if (appRootFolder == null) {
            appRootFolder = new File(context.getFilesDir(), "brand_cv_icons");
        }

        return appRootFolder;
    }


    /**
     * Photos and videos use the same external-then-internal rule, under fixed folder names.
     */
    public static File getPhotoFolder(Context context) {
        File appRootFolder = context.getExternalFilesDir("photos");
        if (appRootFolder == null) {
            appRootFolder = new File(context.getFilesDir(), "photos");
        }

        return appRootFolder;
    }

    public static File getVideoFolder(Context context) {
        File appRootFolder = context.getExternalFilesDir("videos");
        if (appRootFolder == null) {
            appRootFolder = new File(context.getFilesDir(), "videos");
        }

        return appRootFolder;
    }


}
