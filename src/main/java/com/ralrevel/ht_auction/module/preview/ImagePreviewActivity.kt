/*
 * Shows a swipeable full-screen gallery of images. start packs the URLs and a start index into the
 * Intent, and onCreate reads them back. It pairs each URL with an optional title and binds the
 * pairs to a ViewPager2 through a BindingAdapter that uses ImagePreviewBinder. A page-change
 * callback copies the selected page's title into the title bar.
 */
package com.ralrevel.ht_auction.module.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.common_eval_sdk.config.ConfigHolder
import com.ralrevel.ht_auction.databinding.ActivityImagePreivewBinding
import com.drake.brv.BindingAdapter
import com.huitong.yunhuipai.R

class ImagePreviewActivity : AppCompatActivity(R.layout.activity_image_preivew) {
    companion object {
        /**
         * These annotations let Java callers call start statically and leave out position.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            images: List<String>,
            position: Int = 0,
        ) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
                .putExtra("images", ArrayList(images))
                .putExtra("position", position)
            context.startActivity(intent)
        }
    }

    val binding by CommonUtils.viewBinding(this) { activity: ComponentActivity ->
        ActivityImagePreivewBinding.bind(ConfigHolder.findRootView(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra("images")
        // With nothing to page through, the activity closes at once.
        if (images.isNullOrEmpty()) {
            FragmentUtils.logMessage("images is null")
            finish()
            return
        }
        val titles = intent.getStringArrayListExtra("titles")
        // Titles match images by index, so a missing or shorter titles list gives null titles,
        // which the title bar shows as "预览".
        val models = images.mapIndexed { index, image ->
            ImagePreviewItem(image, titles?.getOrNull(index))
        }

        binding.viewPager2.apply {
            adapter = BindingAdapter().apply {
                addType<ImagePreviewItem>(R.layout.item_image_preivew)
                onBind(ImagePreviewBinder)
                this.models = models
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.titleBar.setTitle(models[position].title ?: "预览")
                }
            })
            val p = intent.getIntExtra("position", 0)
            // With 4 images, -3 becomes 0 and 10 becomes 4.
            val p2 = p.coerceIn(0, models.size)
            currentItem = p2
        }

    }

    /**
     * The model for one pager page.
     */
    class ImagePreviewItem(val url: String, val title: String?)
}
