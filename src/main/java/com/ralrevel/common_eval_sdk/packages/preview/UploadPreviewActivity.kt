/*
 * Shows one locally stored order for review before upload, looking it up by the "order_id" extra
 * and writing status 2 to it first. onCreate loads the order, then bindViewData fills the base
 * info, the optional comment, a two-column photo grid, an optional video player and the total
 * upload size on the upload button. Each edit button opens an editing screen with request code 1
 * and "from_preview" set. When one of those returns RESULT_OK, onActivityResult reloads the order
 * and runs bindViewData again. The upload button hands the order id to UploadActivity and closes
 * this screen.
 */
package com.ralrevel.common_eval_sdk.packages.preview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.init.AuctionSdk
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.PhotoDb
import com.ralrevel.common_eval_sdk.model.VideoDb
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicActivity
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import com.ralrevel.common_eval_sdk.util.isEmpty
import com.ralrevel.common_eval_sdk.ext.setPageTitle
import com.ralrevel.ht_auction.utils.showToast
class UploadPreviewActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent; a missing extra becomes an empty string, and that
     * string is still passed to every database query below.
     */
    private val orderId: String by lazy { intent.getStringExtra("order_id") ?: "" }

    /**
     * Holds the order loaded most recently; the base-info edit reads local_status and order_id
     * from here, so both extras are null while it is null.
     */
    private var orderInfo : OrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_upload_preview)
        setPageTitle("上传预览")
        // The status write comes before the lookup, so it runs even when the order turns out not
        // to exist.
        OrderDb.updateStatus(orderId, 2)
        val info = OrderDb.selectOne(orderId)
        if (info == null){
            showToast("订单不存在")
            // Returning here leaves the views unbound and no click listeners attached, but the
            // screen stays open.
            return
        }
        orderInfo = info
        bindViewData(info)
        initListener()
    }



    @SuppressLint("SetTextI18n")
    private fun bindViewData(info: OrderBean) {
        findViewById<TextView>(R.id.tv_series).text = info.series_name
        findViewById<TextView>(R.id.tv_city).text = info.city_name
        findViewById<TextView>(R.id.tv_time).text = info.updateTimeString

        if (isEmpty(info.uploader_comments)) {
            findViewById<RelativeLayout>(R.id.rl_comment).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_comment).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_uploader_comments).text = info.uploader_comments
        }

        // Sums getFileSize over the kept photos and the video, then formats it once; e.g. photos
        // of 1000 and 2000 plus a 5000 video give 8000 to formatFileSize.
        var uploadSize = 0L

        val photos = PhotoDb.select(orderId)
        // status -1 marks a deleted photo
        val photoList = photos.filter { it.status != -1 }
        // Each pair is (comments, local_path): the first becomes the label on the tile and the
        // second is the image loaded into it.
        val picList = mutableListOf<Pair<String?, String>>()
        photoList.forEach {
            uploadSize += FileSizeFormatter.instance.getFileSize(it.local_path)
            picList.add(Pair(it.comments,it.local_path))
        }
        findViewById<RecyclerView>(R.id.rv_photo).adapter = PreviewPicAdapter(picList)
        findViewById<RecyclerView>(R.id.rv_photo).layoutManager = GridLayoutManager(this,2)

        val videoInfo = VideoDb.select(orderId)
        // With no video row or an empty path, the video section is hidden and its size is left out
        // of uploadSize.
        if (videoInfo == null || isEmpty(videoInfo.local_path)){
            findViewById<RelativeLayout>(R.id.rl_video).visibility = View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.rl_video).visibility = View.VISIBLE
            uploadSize += FileSizeFormatter.instance.getFileSize(videoInfo.local_path)
            // replace() swaps out any fragment already in fl_video, so rebinding does not stack
            // players.
            showVideo(videoInfo.local_path)
        }


        findViewById<TextView>(R.id.tv_upload).text = "上传（${FileSizeFormatter.instance.formatFileSize(uploadSize)}）"
    }

    private fun showVideo(path: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_video, VideoPreviewFragment.getInstance(path)).commit()
    }


    /**
     * All edit screens use request code 1; onActivityResult does not check the code, so any of
     * them returning RESULT_OK triggers a reload.
     */
    private fun initListener() {

        findViewById<TextView>(R.id.tv_base_edit).setOnClickListener{
            // Unlike the other buttons, this one takes its extras from orderInfo rather than
            // orderId.
            startActivityForResult(Intent(this,AuctionBaseInfoActivity::class.java)
                    .putExtra("from_preview",true)
                    .putExtra("local_status",orderInfo?.local_status)
                    .putExtra("order_id", orderInfo?.order_id)
                ,1)
        }
        
        findViewById<TextView>(R.id.tv_pic_edit).setOnClickListener {
            editPic(orderId)
        }

        // The comment button opens the same photo screen as the photo button, because comments are
        // stored on the photos.
        findViewById<TextView>(R.id.tv_comment_edit).setOnClickListener {
            editPic(orderId)
        }

        findViewById<TextView>(R.id.tv_video_edit).setOnClickListener {
            startActivityForResult(Intent(this,TakeVideoActivity::class.java)
                .putExtra("order_id",orderId)
                .putExtra("from_preview",true), 1)
        }

        findViewById<TextView>(R.id.tv_upload).setOnClickListener {
            startActivity(Intent(this,UploadActivity::class.java).putExtra("order_id",orderId))
            // Finishing here means Back from the upload screen does not return to this preview.
            finish()
        }
    }

    private fun editPic(orderId : String){
        startActivityForResult(Intent(this,TakePicActivity::class.java)
            .putExtra("order_id",orderId)
            .putExtra("from_preview",true), 1)
    }

    /**
     * Renders the (comment, path) pairs as tiles; tapping one opens PicPreviewActivity at that
     * index, with the whole list copied into an ArrayList so it can go through the Serializable
     * putExtra overload.
     */
    class PreviewPicAdapter(val data:List<Pair<String?,String>>) : RecyclerView.Adapter<PreviewPicAdapter.PicHolder>(){
        inner class PicHolder(view : View) : RecyclerView.ViewHolder(view){
            val tvPhotoName = itemView.findViewById<TextView>(R.id.tv_photo_name)
            val ivPhoto = itemView.findViewById<ImageView>(R.id.iv_photo)
            val ivSavedTip = itemView.findViewById<ImageView>(R.id.iv_saved_tip)
            val ivDelete = itemView.findViewById<ImageView>(R.id.iv_delete)
            val tvPosition = itemView.findViewById<TextView>(R.id.tv_position)

            fun bindHolder(info : Pair<String?,String>,position: Int){
                val context = itemView.context
                
                // The tile layout is shared with the photo-taking screen; the saved tip, name and
                // delete icon are hidden here, and every visibility is set on each bind because
                // holders are recycled.
                ivPhoto.visibility = View.VISIBLE
                AuctionSdk.getInstance().imageLoader?.display(context, info.second, ivPhoto)
                ivSavedTip.visibility = View.GONE

                tvPosition.visibility = View.VISIBLE
                tvPosition.text = info.first
                
                tvPhotoName.visibility = View.GONE
                ivDelete.visibility = View.GONE

                // The position is captured when the holder is bound and becomes the starting index
                // in the full-screen preview.
                itemView.setOnClickListener {
                    context.startActivity(Intent(context,PicPreviewActivity::class.java)
                        .putExtra("image_index",position)
                        .putExtra("image_list",ArrayList(data))
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicHolder {
            return PicHolder(View.inflate(parent.context,R.layout.common_eval_sdk_item_take_pic_pic,null))
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: PicHolder, position: Int) {
            holder.bindHolder(data[position],position)
        }
    }
    
    
    
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return reloads; after it, a missing order shows a toast while the old
        // views stay on screen.
        if (resultCode == RESULT_OK){
            val info = OrderDb.selectOne(orderId)
            orderInfo = info
            if (info != null){
                bindViewData(info)
            }else showToast("订单不存在")
        }
    }

    /**
     * Base, video and upload call performClick, so they run the listeners set in initListener;
     * photo and comment call editPic directly; the view argument is ignored in every case.
     */
    companion object {
        // Entry points of the shared click listeners: each presses the matching button of this
        // screen.
        @JvmStatic fun onBaseEditClick(activity: UploadPreviewActivity, view: View) {
            activity.findViewById<View>(R.id.tv_base_edit).performClick()
        }

        @JvmStatic fun onPicEditClick(activity: UploadPreviewActivity, view: View) = activity.editPic(activity.orderId)

        @JvmStatic fun onCommentEditClick(activity: UploadPreviewActivity, view: View) = activity.editPic(activity.orderId)

        @JvmStatic fun onVideoEditClick(activity: UploadPreviewActivity, view: View) {
            activity.findViewById<View>(R.id.tv_video_edit).performClick()
        }

        @JvmStatic fun onUploadClick(activity: UploadPreviewActivity, view: View) {
            activity.findViewById<View>(R.id.tv_upload).performClick()
        }
    }
}
