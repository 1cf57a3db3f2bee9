// Stand-in for Fotoapparat's CameraView (io.fotoapparat.view, not served here), written from the
// project's callers: the frame the camera preview is drawn into (a TextureView child), with room for
// overlays such as FocusView. The camera itself is device-bound and absent on this host.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private final TextureView textureView;

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fotoapparat shows the camera preview on this surface; this stub never draws into it.
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The surface the preview frames go to. */
    public TextureView getTextureView() {
        return textureView;
    }
}
