package com.ralrevel.common_eval_sdk.prefs;

import androidx.preference.PreferenceDataStore;

/** Where a preference screen keeps its values. */
public abstract class PreferenceStore extends PreferenceDataStore {
}
