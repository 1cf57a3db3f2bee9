/*
 * The constants carry no data or behavior of their own; only their identity and declaration order
 * are available.
 */
package com.ralrevel.common_eval_sdk.scale;

/**
 * Stand-in for the camera library's preview scale type (Fotoapparat is not served): CenterInside
 * fits the whole preview into the view, CenterCrop fills the view cropping the sides, TopCrop
 * fills it keeping the top edge.
 */
public enum ScaleType {
    CenterInside, CenterCrop, TopCrop
}
