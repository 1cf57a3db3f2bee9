/*
 * Plays one local video file inside a TextureView at a 4:3 height. getInstance puts the path into
 * the arguments, onCreate reads it back and creates the MediaPlayer, and onViewCreated registers
 * this fragment as the texture's surface listener. Once the surface is available, prepare attaches
 * the file and the surface and prepares asynchronously, without starting playback. Tapping the
 * play icon starts the video and tapping the video pauses it; pausing and reaching the end both
 * show the icon again. The player is paused in onStop and released in onDestroy.
 */
package com.ralrevel.common_eval_sdk.packages.preview

import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.util.isNotEmpty

class VideoPreviewFragment : Fragment(),MediaPlayer.OnCompletionListener,
        TextureView.SurfaceTextureListener {


    /**
     * Stays null when getInstance received no path, and then prepare is never called.
     */
    private var path : String? = null

    private var surface: Surface? = null
    /**
     * Created in onCreate; the play, pause and surface callbacks all run after that point.
     */
    private lateinit var mediaPlayer: MediaPlayer


    companion object {
        // Entry points of the shared click listeners and the delayed layout runnable.
        @JvmStatic fun onPlayClick(fragment: VideoPreviewFragment, view: View) = fragment.videoStart()

        @JvmStatic fun onPauseClick(fragment: VideoPreviewFragment, view: View) = fragment.videoPause()

        /** Gives the player view its 4:3 height once its width is measured. */
        @JvmStatic fun showOrHideCtlDelayed(view: View) {
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // For example, a measured width of 1080 gives 1080 / 4F * 3 = 810 pixels of height.
            lp.height = (view.measuredWidth / 4F * 3).toInt()
            view.layoutParams = lp
        }


        fun getInstance(path :String? = null): VideoPreviewFragment {
            val fragment = VideoPreviewFragment()
            // Arguments are attached only for a non-empty path, so the fragment otherwise shows an
            // empty player.
            if (isNotEmpty(path)) {
                val bundle = Bundle()
                bundle.putString("path", path)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private fun prepare(path: String) {
        try {
            // reset returns the player to the idle state, which setDataSource needs, each time a
            // new surface arrives.
            mediaPlayer.reset()
            mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
            mediaPlayer.isLooping = false
            mediaPlayer.setOnVideoSizeChangedListener { mp, width, height -> Log.i("VideoPlayerFragment","prepare: $width : $height") }
            mediaPlayer.setOnPreparedListener {
                // The prepared player waits at position 0 until the play icon is tapped.
                mediaPlayer.seekTo(0)
            }
            mediaPlayer.setDataSource(path)
            mediaPlayer.setSurface(surface)
            // prepareAsync returns at once; if setup throws, the exception is only printed and the
            // player stays unprepared.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun videoPause(){
        // The isPlaying guard makes pausing a stopped player a no-op, so onStop can call this at
        // any time.
        if (mediaPlayer.isPlaying){
            mediaPlayer.pause()
            view!!.findViewById<ImageView>(R.id.iv_preview_play).visibility = View.VISIBLE
        }
    }

    private fun videoStart(){
        if (!mediaPlayer.isPlaying
        ) {
            // The icon is hidden before start, so it disappears at the moment playback begins.
            view!!.findViewById<ImageView>(R.id.iv_preview_play).visibility = View.GONE
            mediaPlayer.start()
        }
    }


    override fun onCompletion(mp: MediaPlayer?) {
        // Because looping is off, this runs at the end of the file and shows the icon again;
        // starting from this state plays from the beginning.
        view!!.findViewById<ImageView>(R.id.iv_preview_play).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path = arguments?.getString("path")
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnCompletionListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(context,R.layout.common_eval_sdk_fragment_video_player,null)
    }

    override fun onDestroy() {
        // stop comes before release here, and after release the player cannot be used again.
        mediaPlayer.stop()
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        videoPause()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The Surface is kept in a field because prepare hands it to the player.
        this.surface = Surface(surface)
        if (isNotEmpty(path))
            prepare(path!!)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextureView>(R.id.preview_video)
                .surfaceTextureListener = this
        requireView().findViewById<ImageView>(R.id.iv_preview_play)
                .setOnClickListener {
                    videoStart()
                }

        requireView().findViewById<TextureView>(R.id.preview_video)
                .setOnClickListener {
                    videoPause()
                }
        // Posted so it runs after layout; run now, measuredWidth would still be 0 and the height
        // would be set to 0.
        view.post { view.adjustHeight() }
    }

    // keeps the view at a 4:3 aspect ratio based on its measured width
    private fun View.adjustHeight(){
        (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
            height = (measuredWidth /4F*3).toInt()
        }.also {
            layoutParams = it
        }
    }
}
