/*
 * Drives a RecyclerView of mixed rows (group titles, photo slots and remarks) from one mutable
 * list of IPicBean that the adapter shares with its caller and edits in place. Each bean reports
 * its own view type, which picks the holder class, and bindHolder then fills the row. Tapping a
 * photo slot requests camera and storage permissions, then opens the camera with every photo of
 * that slot's group and hands the result to TakePicResultHandler, which writes the new paths back
 * into the same beans. A group is a run of adjacent beans of one class, found by getGroupList.
 * Deletions and additions in additional groups keep an empty slot available up to the callback's
 * limit.
 */
package com.ralrevel.common_eval_sdk.packages.take_pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.customcamera.CarPhotoInfo;
import com.privetor.customcamera.activity.CameraActivity;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.permission.PermissionHelper;
import com.ralrevel.common_eval_sdk.ui.IntentResultLauncher;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TakePicAdapter extends RecyclerView.Adapter<TakePicAdapter.BHolder> {
  /**
   * Host hooks: which photos are additional, the limit and empty-slot template for those groups,
   * and notices of updated or deleted photos.
   */
  final AdapterCallback callback;
  /**
   * View type codes returned by IPicBean.getItemViewType; VIEW_TYPE_ASSIST has no holder of its
   * own and is built as a PicHolder.
   */
  public static final int VIEW_TYPE_TITLE = 1;
  public static final int VIEW_TYPE_PIC = 0;
  public static final int VIEW_TYPE_REMARK = 2;
  public static final int VIEW_TYPE_ASSIST = 3;
  
  /**
   * The caller's own list object; inserts and removals here are visible to the caller and are each
   * followed by notifyDataSetChanged.
   */
  private final List<IPicBean> data;

  final Activity activity;

  public final List<IPicBean> getData() {
    return this.data;
  }

  public TakePicAdapter(Activity activity, List<IPicBean> data, AdapterCallback callback) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.activity = activity;
    this.data = data;
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    return getData().size();
  }

  @Override
  public int getItemViewType(int position) {
    // Delegates to the bean, so list order alone decides each row's layout.
    return (getData().get(position)).getItemViewType();
  }

  @Override
  public void onBindViewHolder(BHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bindHolder(getData().get(position), position);
  }

  @Override
  public BHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Object object;
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Unknown view types fall through to PicHolder, just as VIEW_TYPE_ASSIST does.
    switch (viewType) {
      case VIEW_TYPE_PIC:
        object = new PicHolder(this.activity);
        break;
      case VIEW_TYPE_TITLE:
        object = new PicTitleHolder(this.activity);
        break;
      case VIEW_TYPE_REMARK:
        object = new PicRemarkHolder(this.activity);
        break;
      case VIEW_TYPE_ASSIST:
      default:
        object = new PicHolder(this.activity);
        break;
    }
    return (BHolder)object;
  }

  /**
   * Implemented by the screen that owns the list; the code here inserts a getAdditionalInfo result
   * only when it is a PhotoBean.
   */
  public interface AdapterCallback {
    void deletePhoto(PhotoBean photoBean);

    void updatePhoto(PhotoBean photoBean);

    boolean isAdditional(TakePicAdapter.IPicBean bean);

    TakePicAdapter.IPicBean getAdditionalInfo(PhotoBean photoBean);

    int getAdditionalMaxCount(PhotoBean photoBean);
  }
  /**
   * Base row type; each subclass casts the bean to the class its view type implies.
   */
  public static abstract class BHolder extends RecyclerView.ViewHolder {
    public BHolder(Context context, int layoutId) {
      // Inflating with a null parent means the layout root's XML layout params are not applied.
      super(View.inflate(context, layoutId, null));
    }

    public abstract void bindHolder(IPicBean bean, int position);
  }
  public final class PicHolder extends BHolder {
    private final TextView tvPhotoName;

    private final ImageView ivPhoto;

    private final ImageView ivSavedTip;

    private final ImageView ivDelete;

    private final TextView tvPosition;

    /**
     * Collects the group around photoBean and passes all of its CarPhotoInfo entries plus the
     * tapped index to the camera activity. It registers a TakePicResultHandler that maps results
     * back by that same group order. Example: in a group of 4 photos, tapping the third sends
     * current_index 2 and a 4-element photo_list.
     */
    private void takePic(PhotoBean photoBean) {
      boolean isAdditional = TakePicAdapter.this.callback.isAdditional(photoBean);
      // The group holds only beans of photoBean's class, which is what makes the PhotoBean casts
      // below hold; it is a subList view of data.
      List<IPicBean> groupList = TakePicAdapter.Companion.getGroupList(TakePicAdapter.this.getData(), photoBean);
      ArrayList<CarPhotoInfo> photoInfoList = new ArrayList<CarPhotoInfo>(CollectionsKt.collectionSizeOrDefault(groupList, 10));
      for (IPicBean item : groupList)
        photoInfoList.add(((PhotoBean)item).getCarPhotoInfo());
      // Index within the group, not within the whole data list.
      int indexOf = groupList.indexOf(photoBean);
      Intent intent = new Intent(TakePicAdapter.this.activity, CameraActivity.class);
      intent.putExtra("current_index", indexOf);
      intent.putExtra("photo_list", new ArrayList<CarPhotoInfo>(photoInfoList));
      IntentResultLauncher launcher = new IntentResultLauncher(TakePicAdapter.this.activity, intent);
      // isAdditional and indexOf are captured now, before the camera returns.
      launcher.resultCallback = new TakePicResultHandler((List)groupList, photoBean, TakePicAdapter.this, indexOf, isAdditional);
      launcher.launch();
    }

    /** Tap on a photo slot (shared click listener): camera and storage first, then the camera. */
    public static void onPermissionCheckClick(TakePicAdapter adapter, PicHolder holder, PhotoBean photoBean, View view) {
      PermissionHelper.with(adapter.activity, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
          .request(() -> holder.takePic(photoBean));
    }

    /** Opens the camera for this photo (the permission-granted path). */
    public final void handlePhoto(PhotoBean photoBean) {
      takePic(photoBean);
    }

    /**
     * Inflates the photo-slot layout and caches its five views.
     */
    public PicHolder(Context contextNullable) {
      super(contextNullable, R.layout.common_eval_sdk_item_take_pic_pic);
      View view = this.itemView.findViewById(R.id.tv_photo_name);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_photo_name)");
      this.tvPhotoName = (TextView)view;
      view = this.itemView.findViewById(R.id.iv_photo);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_photo)");
      this.ivPhoto = (ImageView)view;
      view = this.itemView.findViewById(R.id.iv_saved_tip);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_saved_tip)");
      this.ivSavedTip = (ImageView)view;
      view = this.itemView.findViewById(R.id.iv_delete);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_delete)");
      this.ivDelete = (ImageView)view;
      view = this.itemView.findViewById(R.id.tv_position);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_position)");
      this.tvPosition = (TextView)view;
    }

    
    public final TextView getTvPhotoName() {
      return this.tvPhotoName;
    }

    public final ImageView getIvPhoto() {
      return this.ivPhoto;
    }

    public final ImageView getIvSavedTip() {
      return this.ivSavedTip;
    }

    public final ImageView getIvDelete() {
      return this.ivDelete;
    }

    public final TextView getTvPosition() {
      return this.tvPosition;
    }
    
    /**
     * Two states: a slot with a local_path shows the image, saved tip and position caption, plus a
     * delete button for additional photos; an empty slot shows only its name text. Both states set
     * the tap-to-shoot listener.
     */
    @Override
    public void bindHolder(IPicBean bean, int position) {
      Intrinsics.checkNotNullParameter(bean, "bean");
      PhotoBean photoBean = (PhotoBean)bean;
      boolean isAdditional = TakePicAdapter.this.callback.isAdditional(photoBean);
      // A non-empty local_path marks the photo as taken.
      if (CommonUtils.isNotEmpty(photoBean.getLocal_path())) {
        getIvPhoto().setVisibility(View.VISIBLE);
        ImageLoaderInternal imageLoader = AuctionSdk.Companion.getInstance().getImageLoader();
        // The image is loaded only when the SDK has an image loader configured.
        if (imageLoader != null)
          imageLoader.display(TakePicAdapter.this.activity, photoBean.getLocal_path(), getIvPhoto());
        getIvSavedTip().setVisibility(View.VISIBLE);
        getTvPosition().setVisibility(View.VISIBLE);
        getTvPosition().setText(photoBean.getComments());
        getTvPhotoName().setVisibility(View.GONE);
        if (isAdditional) {
          getIvDelete().setVisibility(View.VISIBLE);
          // Set on every bind with the current bean, replacing any listener left from an earlier
          // bind of this reused holder.
          this.ivDelete.setOnClickListener(view -> {
            List<IPicBean> groupList = TakePicAdapter.Companion.getGroupList(TakePicAdapter.this.getData(), photoBean);
            // a full group loses a photo: put an empty additional slot back after its last photo
            if (groupList.size() == TakePicAdapter.this.callback.getAdditionalMaxCount(photoBean)) {
              PhotoBean lastPhoto = (PhotoBean)groupList.get(groupList.size() - 1);
              // Example: with a limit of 5 and all 5 slots filled, deleting one would leave no
              // empty slot, so a fresh one is inserted after the fifth photo; if that last slot is
              // already empty, nothing is added.
              if (CommonUtils.isNotEmpty(lastPhoto.getLocal_path())) {
                IPicBean additionalInfo = TakePicAdapter.this.callback.getAdditionalInfo(photoBean);
                if (additionalInfo instanceof PhotoBean) {
                  // Position in the whole data list, so the new slot lands right after the group.
                  int indexOf = TakePicAdapter.this.getData().indexOf(lastPhoto);
                  TakePicAdapter.this.getData().add(indexOf + 1, additionalInfo);
                }
              }
            }
            // The group size was checked before this removal, so "full" counts the photo being
            // deleted.
            TakePicAdapter.this.getData().remove(photoBean);
            TakePicAdapter.this.notifyDataSetChanged();
            // The host is told only after the list and display are updated.
            TakePicAdapter.this.callback.deletePhoto(photoBean);
          });
        } else {
          // Photos that are not additional get no delete button.
          getIvDelete().setVisibility(View.GONE);
        }
      } else {
        getIvPhoto().setVisibility(View.GONE);
        getIvSavedTip().setVisibility(View.GONE);
        getTvPhotoName().setVisibility(View.VISIBLE);
        // Empty additional slots show a fixed label; optional slots append a fixed suffix to their
        // comments, with null comments treated as empty.
        if (isAdditional) {
          this.tvPhotoName.setText("\u9644\u52a0\uff08\u9009\u586b\uff09");
        } else if (photoBean.getCarPhotoInfo().isOptional()) {
          TextView textView = getTvPhotoName();
          String str = photoBean.getComments();
          if (str == null)
            str = "";
          textView.setText(Intrinsics.stringPlus(str, "\uff08\u9009\u586b\uff09"));
        } else {
          getTvPhotoName().setText(photoBean.getComments());
        }
        getTvPosition().setVisibility(View.GONE);
        this.ivDelete.setVisibility(View.GONE);
      }
      // The whole row opens the camera, for empty and filled slots alike, after camera and storage
      // permissions are requested.
      this.itemView.setOnClickListener(view ->
          PermissionHelper.with(TakePicAdapter.this.activity, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
              .request(() -> takePic(photoBean)));
    }

  }
  /**
   * Row model; getItemViewType must return a code that onCreateViewHolder maps to the holder whose
   * cast matches this bean's class.
   */
  public interface IPicBean {
    int getItemViewType();

    int getSpanSize();
  }
  public static final Companion Companion = new Companion(null);
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the run of adjacent beans whose runtime class equals iPicBean's and which contains
     * it, as a subList view of data; a bean not found by equals gives a new empty list. Example:
     * for [Title, Photo, Photo, Photo, Remark] with the second Photo at index 2, the backward scan
     * stops at 0, giving start 1, and the forward scan stops at 4, giving end 4, so the result
     * covers indices 1 to 3.
     */
    public final List<TakePicAdapter.IPicBean> getGroupList(List<TakePicAdapter.IPicBean> data, TakePicAdapter.IPicBean iPicBean) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(iPicBean, "iPicBean");
      int index = data.indexOf(iPicBean);
      if (index < 0)
        return new ArrayList<TakePicAdapter.IPicBean>();
      Class<?> clazz = iPicBean.getClass();
      // search backwards for the first item of another class; the group starts right after it
      int start = 0;
      for (int j = index; j >= 0; j--) {
        if (!Intrinsics.areEqual(data.get(j).getClass(), clazz)) {
          start = j + 1;
          break;
        }
      }
      // search forwards for the first item of another class; the group ends right before it
      int size = data.size();
      int end = size;
      // When the bean is the last item, the scan is skipped and end stays at size.
      if (index < size - 1) {
        for (int k = index; k < size; k++) {
          if (!Intrinsics.areEqual(data.get(k).getClass(), clazz)) {
            end = k;
            break;
          }
        }
      }
      return data.subList(start, end);
    }
  }
}
