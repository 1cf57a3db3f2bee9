package com.ralrevel.common_eval_sdk.owner;

/** Something that owns components (a screen); its kinds add what they offer them. */
public interface ComponentOwner {
}
