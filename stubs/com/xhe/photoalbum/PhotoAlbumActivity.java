// Stand-in for the PhotoAlbum picker's PhotoAlbumActivity (com.xhe.photoalbum, not served by any
// registry here), written from the project's callers (common_eval_sdk/photoalbum/*, vincamera/
// ActionClickListener): lists the device's images from MediaStore by folder, lets the user pick up to
// KEY_ALBUM_MAX_LIMIT_COUNT of them (preview pager included) and returns their paths in
// KEY_OUTPUT_IMAGE_PATH_LIST.
package com.xhe.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralrevel.common_eval_sdk.photoalbum.BackClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.CameraClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.CheckClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.ConfirmClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.DelayedItemClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.GlideScrollListener;
import com.ralrevel.common_eval_sdk.photoalbum.ItemClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.PageChangeListener;
import com.ralrevel.common_eval_sdk.photoalbum.PhotoPagerAdapter;
import com.ralrevel.common_eval_sdk.photoalbum.PopupDismissClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.SelectionClickListener;
import com.ralrevel.common_eval_sdk.photoalbum.SelectionState;
import com.ralrevel.common_eval_sdk.photocallback.SelectionCallback;
import com.ralrevel.common_eval_sdk.photomodel.PhotoFolder;
import com.ralrevel.common_eval_sdk.photomodel.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhotoAlbumActivity extends AppCompatActivity implements SelectionCallback {
    public static final String KEY_ALBUM_MAX_LIMIT_COUNT = "KEY_ALBUM_MAX_LIMIT_COUNT";
    public static final String KEY_ALBUM_SHOW_CAMERA = "KEY_ALBUM_SHOW_CAMERA";
    public static final String KEY_ALBUM_REMOVE_PATHS = "KEY_ALBUM_REMOVE_PATHS";
    public static final String KEY_ALBUM_REMOVE_EXPAND_TYPES = "KEY_ALBUM_REMOVE_EXPAND_TYPES";
    public static final String KEY_OUTPUT_IMAGE_PATH_LIST = "KEY_OUTPUT_IMAGE_PATH_LIST";

    public List<PhotoFolder> folders = new ArrayList<>();
    public int currentFolderIndex;
    public List<PhotoItem> selectedPhotos = new ArrayList<>();
    public List<PhotoItem> previewPhotos = new ArrayList<>();
    public Activity albumActivity;
    public String cameraPhotoPath;
    private int maxCount;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> gridAdapter;
    private TextView countView, finishView, folderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumActivity = this;
        Intent in = getIntent();
        maxCount = Math.max(1, in.getIntExtra(KEY_ALBUM_MAX_LIMIT_COUNT, 9));
        loadFolders(in.getStringArrayListExtra(KEY_ALBUM_REMOVE_PATHS), in.getStringArrayListExtra(KEY_ALBUM_REMOVE_EXPAND_TYPES));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = bar(root);
        text(top, "返回", 0).setOnClickListener(new BackClickListener(this));
        folderView = text(top, "", 1);
        folderView.setOnClickListener(v -> showFolders());
        if (in.getBooleanExtra(KEY_ALBUM_SHOW_CAMERA, false)) text(top, "拍照", 0).setOnClickListener(new CameraClickListener(this));
        countView = text(top, "", 0);
        finishView = text(top, "完成", 0);
        finishView.setOnClickListener(v -> closeAlbum(true));

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addOnScrollListener(new GlideScrollListener(this));
        gridAdapter = new GridAdapter();
        grid.setAdapter(gridAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));

        LinearLayout bottom = bar(root);
        text(bottom, "", 1);
        text(bottom, "预览", 0).setOnClickListener(new ConfirmClickListener(this));
        setContentView(root);
        refresh();
    }

    /** Queries MediaStore for images (newest first), drops excluded paths and types, groups by folder. */
    private void loadFolders(List<String> removePaths, List<String> removeTypes) {
        PhotoFolder all = new PhotoFolder("全部图片");
        Map<String, PhotoFolder> byDir = new LinkedHashMap<>();
        String[] cols = {MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || removePaths != null && removePaths.contains(path)) continue;
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (removeTypes != null && (removeTypes.contains(ext) || removeTypes.contains("." + ext))) continue;
                PhotoItem item = new PhotoItem(path);
                all.pictures.add(item);
                File dir = new File(path).getParentFile();
                String name = dir == null ? "/" : dir.getName();
                PhotoFolder folder = byDir.get(name);
                if (folder == null) byDir.put(name, folder = new PhotoFolder(name));
                folder.pictures.add(item);
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show();
        }
        folders.clear();
        folders.add(all);
        folders.addAll(byDir.values());
    }

    /** Redraws the grid, the folder name and the selected count. */
    public void refresh() {
        PhotoFolder folder = folders.get(currentFolderIndex);
        folderView.setText(folder.name + " ▾");
        gridAdapter.notifyDataSetChanged();
        SelectionState.updateConfirmButton(this, countView, finishView, selectedPhotos);
    }

    /** Finishes with the selected paths (RESULT_OK) or with RESULT_CANCELED. */
    public void closeAlbum(boolean confirm) {
        if (confirm && !selectedPhotos.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            for (PhotoItem p : selectedPhotos) paths.add(p.path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_OUTPUT_IMAGE_PATH_LIST, paths));
        } else setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean selectPhoto(int position) {
        PhotoItem item = folders.get(currentFolderIndex).pictures.get(position);
        if (item.checked) return true;
        if (selectedPhotos.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        item.checked = true;
        selectedPhotos.add(item);
        refresh();
        return true;
    }

    @Override
    public void unselectPhoto(int position) {
        PhotoItem item = folders.get(currentFolderIndex).pictures.get(position);
        item.checked = false;
        selectedPhotos.remove(item);
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo just taken is returned on its own.
        if (requestCode == 100 && resultCode == RESULT_OK && cameraPhotoPath != null) {
            selectedPhotos.clear();
            selectedPhotos.add(new PhotoItem(cameraPhotoPath));
            closeAlbum(true);
        }
    }

    private void showFolders() {
        RecyclerView list = new RecyclerView(this);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(this));
        PopupWindow window = new PopupWindow(list, -1, -2, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        DelayedItemClickListener click = new DelayedItemClickListener(window, (v, position) -> {
            currentFolderIndex = position;
            refresh();
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setPadding(40, 30, 40, 30);
                tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RecyclerView.ViewHolder(tv) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PhotoFolder folder = folders.get(position);
                ((TextView) holder.itemView).setText(folder.name + " (" + folder.pictures.size() + ")");
                holder.itemView.setOnClickListener(v -> click.onItemClick(v, holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return folders.size();
            }
        });
        window.showAsDropDown(folderView);
    }

    /**
     * Shows [photos] from [position] in a full-screen pager. fromSelection: the pages are a copy of the
     * selection and their checkboxes toggle it directly; otherwise they are the current folder's photos
     * and the checkbox goes through the album's selectPhoto/unselectPhoto.
     */
    public static void showPreview(Activity activity, int position, List<PhotoItem> photos, boolean fromSelection, PhotoAlbumActivity album) {
        if (photos == null || photos.isEmpty()) return;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        PopupWindow window = new PopupWindow(root, -1, -1, true);
        LinearLayout top = album.bar(root);
        album.text(top, "返回", 0).setOnClickListener(new PopupDismissClickListener(window));
        TextView index = album.text(top, "", 1);
        AppCompatCheckBox check = new AppCompatCheckBox(activity);
        check.setButtonDrawable(R.drawable.checkbox_style);
        top.addView(check);
        TextView count = album.text(top, "", 0);
        TextView finish = album.text(top, "完成", 0);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(photos);
        pager.setAdapter(adapter);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1f));
        PageChangeListener pages = new PageChangeListener(photos, check, index);
        pager.addOnPageChangeListener(pages);
        check.setOnClickListener(new CheckClickListener(fromSelection, photos, check, album.selectedPhotos, album, adapter, activity, count, finish));
        finish.setOnClickListener(new SelectionClickListener(window, 1, album.selectedPhotos, photos, false, v -> album.closeAlbum(true)));
        int start = Math.min(Math.max(position, 0), photos.size() - 1);
        pager.setCurrentItem(start);
        pages.onPageSelected(start);
        SelectionState.updateConfirmButton(activity, count, finish, album.selectedPhotos);
        window.setOnDismissListener(album::refresh);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private LinearLayout bar(LinearLayout parent) {
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        parent.addView(bar, new LinearLayout.LayoutParams(-1, (int) (48 * getResources().getDisplayMetrics().density)));
        return bar;
    }

    private TextView text(LinearLayout parent, String s, float weight) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(30, 0, 30, 0);
        parent.addView(tv, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -1, weight));
        return tv;
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ItemClickListener itemClick = new ItemClickListener(PhotoAlbumActivity.this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : (int) (120 * getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new RecyclerView.LayoutParams(-1, size));
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            AppCompatCheckBox check = new AppCompatCheckBox(parent.getContext());
            check.setButtonDrawable(R.drawable.checkbox_style);
            cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            AppCompatCheckBox check = (AppCompatCheckBox) cell.getChildAt(1);
            PhotoItem item = folders.get(currentFolderIndex).pictures.get(position);
            Glide.with(image).load(item.path).into(image);
            check.setChecked(item.checked);
            image.setOnClickListener(v -> itemClick.onItemClick(v, holder.getAdapterPosition()));
            check.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (check.isChecked()) check.setChecked(selectPhoto(at));
                else unselectPhoto(at);
            });
        }

        @Override
        public int getItemCount() {
            return folders.get(currentFolderIndex).pictures.size();
        }
    }
}
