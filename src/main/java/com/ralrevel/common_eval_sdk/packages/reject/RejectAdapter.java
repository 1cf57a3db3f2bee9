/*
 * Drives the reject-screen list from one shared, mutable list of items, and each item picks its
 * own view type: 0 photo slots, 1 group titles, 2 reject details, 3 assist pictures. Tapping a
 * photo slot asks for camera and storage permissions, then sends the slot's whole group to the
 * camera. The returned paths and sizes are written back into the beans, reported through the
 * callback, and may add a new optional slot. Deleting an optional photo edits the same list and
 * can re-add an empty slot, so the list, its groups and the callback must stay in step.
 */
package com.ralrevel.common_eval_sdk.packages.reject;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.customcamera.activity.CameraActivity;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.model.take_pic.AssistPicUrl;
import com.ralrevel.common_eval_sdk.packages.preview.PicPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.take_pic.PicTitleHolder;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter.BHolder;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter.IPicBean;
import com.ralrevel.common_eval_sdk.permission.Permission2;
import com.ralrevel.common_eval_sdk.ui.IntentResultLauncher;
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter;
import com.privetor.customcamera.CarPhotoInfo;
import com.ralrevel.common_eval_sdk.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class RejectAdapter extends RecyclerView.Adapter<BHolder> {

    private final RejectActivity activity;
    private final RejectAdapterCallback callback;
    /**
     * The caller shares this list, and the holders change it in place by inserting and removing
     * items. Every such edit is followed by notifyDataSetChanged.
     */
    private final List<IPicBean> data;

    public RejectAdapter(RejectActivity activity, RejectAdapterCallback callback, List<IPicBean> data) {
        this.activity = activity;
        this.callback = callback;
        this.data = data;
    }


    public final RejectActivity getActivity() {
        return activity;
    }

    public final RejectAdapterCallback getCallback() {
        return callback;
    }

    public final List<IPicBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        IPicBean iPicBean = data.get(position);
        // Each bean reports its own view type, which onCreateViewHolder maps to a holder class.
        return iPicBean.getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull BHolder holder, int position) {
        holder.bindHolder(data.get(position), position);
    }

    @NonNull
    @Override
    public BHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Any type outside 0 to 3 falls back to a photo slot. That slot's bind casts the item to
        // PhotoBean.
        switch (viewType) {
            case 0: {
                return new RejectPicHolder(context);
            }
            case 1: {
                return new PicTitleHolder(context);
            }
            case VIEW_TYPE_REJECT: {
                return new RejectInfoHolder(context);
            }
            case 3: {
                return new AssistPicHolder(context);
            }
            default: {
                return new RejectPicHolder(context);
            }
        }
    }

    public static final int VIEW_TYPE_REJECT = 2;

    /**
     * One photo slot. An empty slot shows only its name. A filled slot shows the image, a saved
     * mark and its position label, plus a delete button for optional extras.
     */
    public final class RejectPicHolder extends BHolder {
        private final TextView tvPhotoName;
        private final ImageView ivPhoto;
        private final ImageView ivSavedTip;
        private final ImageView ivDelete;
        private final TextView tvPosition;

        public RejectPicHolder(Context context) {
            super(context, R.layout.common_eval_sdk_item_take_pic_pic);
            tvPhotoName = itemView.findViewById(R.id.tv_photo_name);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivSavedTip = itemView.findViewById(R.id.iv_saved_tip);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvPosition = itemView.findViewById(R.id.tv_position);
        }

        @Override
        public void bindHolder(IPicBean data, int position) {
            PhotoBean photoBean = (PhotoBean) data;
            // Optional extra slots show a generic placeholder name instead of the bean's comments,
            // and they are the only slots with a delete button.
            boolean additional = callback.isAdditional(photoBean);
            // Every view's visibility is set in both branches because recycled holders keep
            // whatever state the previous item left behind.
            if (CommonUtils.isEmpty(photoBean.getLocal_path())) {
                //显示名称
                ivPhoto.setVisibility(View.GONE);
                ivSavedTip.setVisibility(View.GONE);

                tvPhotoName.setVisibility(View.VISIBLE);
                tvPhotoName.setText(additional ? "附加（选填）" : photoBean.getComments());

                tvPosition.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            } else {
                //显示图片
                ivPhoto.setVisibility(View.VISIBLE);
                AuctionSdk.Companion.getInstance().getImageLoader().display(getActivity(), photoBean.getLocal_path(), ivPhoto);
                ivSavedTip.setVisibility(View.VISIBLE);
                tvPosition.setVisibility(View.VISIBLE);
                tvPosition.setText(photoBean.getComments());

                tvPhotoName.setVisibility(View.GONE);

                if (additional) {
                    //附加项可以删除
                    ivDelete.setVisibility(View.VISIBLE);
                    // Worked case with a max of 5 and all 5 slots filled: deleting one first
                    // inserts a fresh empty slot after the last filled one, then removes the
                    // tapped bean, leaving 4 photos plus 1 empty slot. If the last slot was
                    // already empty, nothing is inserted and the group simply shrinks to 4 items.
                    ivDelete.setOnClickListener(v -> {
                        //删除数据
                        List<IPicBean> groupData = TakePicAdapter.Companion.getGroupList(getData(), photoBean);
                        //如果全部拍了
                        if (groupData.size() == callback.getAdditionalMaxCount(photoBean)) {
                            //数据最后一项拍了照
                            PhotoBean last = (PhotoBean) groupData.get(groupData.size() - 1);
                            if (CommonUtils.isNotEmpty(last.getLocal_path())) {
                                //将附加项添加到data中
                                IPicBean additionalInfo = callback.getAdditionalInfo(photoBean);
                                if (additionalInfo instanceof PhotoBean) {
                                    //插入
                                    int index = getData().indexOf(last);
                                    getData().add(index + 1, additionalInfo);
                                }
                            }
                        }

                        // Removal comes after the insert so that indexOf(last) still finds the
                        // group's last item even when the tapped bean is that item. The callback
                        // is told only after the list has been refreshed.
                        getData().remove(photoBean);
                        notifyDataSetChanged();

                        callback.deletePhoto(photoBean);
                    });
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
            // Tapping any slot, empty or filled, requests camera and storage read permissions. The
            // camera opens only once they are granted.
            itemView.setOnClickListener(v -> {
                //申请相机权限和文件读取权限
                Permission2.create(getActivity(), Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE).requestWith(() -> takePic(photoBean));
            });
        }

        /** Camera granted (shared permission callback): opens the camera for this photo. */
        public static void onPermissionGranted(RejectPicHolder holder, PhotoBean photoBean) {
            holder.takePic(photoBean);
        }

        /**
         * Sends the whole group to the camera, not just this slot, starting at this slot's index
         * within the group. The returned photo_list uses the same ordering as the group.
         */
        private void takePic(PhotoBean photoBean) {
            // The bean's own camera info is changed here, so the empty guide image stays in the
            // list after the camera closes.
            if (photoBean.getCarPhotoInfo().getGuide_image() == null) {
                photoBean.getCarPhotoInfo().setGuide_image("");
            }
            List<IPicBean> data = getData();
            List<IPicBean> groupData = TakePicAdapter.Companion.getGroupList(data, photoBean);

            // For a list this capacity hint is simply its size.
            List<CarPhotoInfo> photoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupData, 10));
            for (IPicBean pic : groupData) {
                photoList.add(((PhotoBean) pic).getCarPhotoInfo());
            }
            // This is the position within the group, not within the adapter list, and it becomes
            // the camera's starting index.
            int groupIndex = groupData.indexOf(photoBean);

            //启动拍摄界面
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("current_index", groupIndex);
            intent.putExtra("photo_list", new ArrayList<CarPhotoInfo>(photoList));
            IntentResultLauncher launcher = new IntentResultLauncher(getActivity(), intent);
            // The callback is assigned before launch() so it is already in place when the camera
            // returns.
            launcher.resultCallback = result -> {
                Serializable editIndex = result.getSerializableExtra("edit_index_list");
                List<Number> editIndexList = editIndex instanceof List ? (List<Number>) editIndex : null;
                // No edited indexes means nothing changed, so the list is neither modified nor
                // refreshed.
                if (null == editIndexList || editIndexList.isEmpty()) {
                    return null;
                }

                ArrayList<CarPhotoInfo> photoResult = result.getParcelableArrayListExtra("photo_list");
                if (null == photoResult) {
                    return null;
                }

                // The group size is taken before any insert, so the check below compares against
                // the group as it was when the camera opened.
                int dataSize = groupData.size();
                //按顺序取出数据
                for (Number number : editIndexList) {
                    // Each edited index points into both groupData and photoResult, which share
                    // the camera's ordering. For example, an edit list of [0, 2] updates the first
                    // and third beans of the group.
                    int i = number.intValue();
                    //当前项
                    PhotoBean bean = (PhotoBean) groupData.get(i);
                    //修改了的图片
                    CarPhotoInfo info = photoResult.get(i);
                    //保存为指定名称
                    FileSizeFormatter shared = FileSizeFormatter.instance;
                    // Every edited file is renamed with the order id of the tapped photo. Both the
                    // camera info path and the local path take the new name, so later binds show
                    // the renamed file.
                    String path = shared.renameWithOrderId(info.getPath(), photoBean.getOrder_id());
                    //修改数据
                    bean.getCarPhotoInfo().setPath(path);
                    bean.setLocal_path(path);
                    long fileSize = shared.getFileSize(path);
                    bean.setSize(fileSize);

                    callback.updatePhoto(bean);
                    //复制文件到公共存储空间
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && "1".equals(Constants.INSTANCE.getAppConfig().getAndroidHasStore())) {
                        shared.saveImageToGallery(getActivity(), path);
                    }
                }
                //最后一项
                if (groupIndex == dataSize - 1 && dataSize < callback.getAdditionalMaxCount(photoBean)) {
                    IPicBean additionalInfo = callback.getAdditionalInfo(photoBean);
                    if (additionalInfo instanceof PhotoBean) {
                        //插入新的
                        PhotoBean last = (PhotoBean) groupData.get(dataSize - 1);
                        //插入项
                        int index = getData().indexOf(last);
                        getData().add(index + 1, additionalInfo);
                    }
                }
                // The whole list is refreshed because bean contents changed and the list length
                // may have changed too.
                notifyDataSetChanged();

                return null;
            };
            launcher.launch();
        }

        public final ImageView getIvDelete() {
            return ivDelete;
        }

        public final ImageView getIvPhoto() {
            return ivPhoto;
        }

        public final ImageView getIvSavedTip() {
            return ivSavedTip;
        }

        public final TextView getTvPhotoName() {
            return tvPhotoName;
        }

        public final TextView getTvPosition() {
            return tvPosition;
        }
    }

    /**
     * 辅图类型
     */
    public final class AssistPicHolder extends BHolder {
        private final Context context;
        private final ImageView ivPhoto;

        public AssistPicHolder(Context context) {
            super(context, R.layout.common_eval_sdk_item_assist_pic);
            this.context = context;
            this.ivPhoto = itemView.findViewById(R.id.iv_photo);
        }

        @Override
        public void bindHolder(IPicBean data, int position) {
            AssistPicUrl assistPicUrl = (AssistPicUrl) data;

            final ImageLoaderInternal imageLoader = AuctionSdk.Companion.getInstance().getImageLoader();
            if (imageLoader != null) {
                imageLoader.display(getActivity(), assistPicUrl.getUrl(), ivPhoto);
            }

            this.itemView.setOnClickListener(v -> {
                 previewAssistPic(assistPicUrl);
            });
        }

        public final Context getContext() {
            return context;
        }

        public final ImageView getIvPhoto() {
            return ivPhoto;
        }

        /** Tap on an assist picture (shared click listener): shows it full screen. */
        public static void onPicClick(AssistPicHolder holder, AssistPicUrl assistPicUrl, View view) {
            holder.previewAssistPic(assistPicUrl);
        }

        private void previewAssistPic(AssistPicUrl assistPicUrl) {
            Intent intent = new Intent(getContext(), PicPreviewActivity.class);
            // PicPreviewActivity receives a one-entry list of (title, url) pairs, and assist
            // pictures pass an empty title.
            intent.putExtra("image_list", new java.util.ArrayList<>(ArraysKt.toList(new Pair[]{new Pair<>("", assistPicUrl.getUrl())})));
            getContext().startActivity(intent);
        }
    }

    /**
     * Adds nothing to TakePicAdapter.AdapterCallback. The holders rely on its isAdditional,
     * getAdditionalMaxCount, getAdditionalInfo, updatePhoto and deletePhoto.
     */
    public interface RejectAdapterCallback extends TakePicAdapter.AdapterCallback {}
}
