package com.ralrevel.common_eval_sdk.lens;

/**
 * Stand-in for the camera library's lens position (Fotoapparat is not served): where a camera of
 * the device faces. Lens selectors pick one of the lenses the device has.
 */
public abstract class CameraLens {
    private CameraLens() {
    }

    public static final class Back extends CameraLens {
        public static final Back INSTANCE = new Back();
    }

    public static final class Front extends CameraLens {
        public static final Front INSTANCE = new Front();
    }

    public static final class External extends CameraLens {
        public static final External INSTANCE = new External();
    }
}
