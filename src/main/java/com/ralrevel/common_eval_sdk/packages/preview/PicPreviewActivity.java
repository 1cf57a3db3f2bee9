/*
 * Shows a swipeable gallery of photos passed in the launching Intent: a serializable list of
 * string pairs and a starting index. In each pair, the second value is the image path and the
 * first is a caption. onCreate clamps the index and hands the list to a ViewPager2. The pager's
 * inner Adapter creates one full-size PhotoView per page and loads the image through the SDK
 * loader. A page-change callback keeps a position, total and caption label in step with the
 * current page. If the list extra is missing, not a List, or empty, onCreate returns before the
 * pager is set up.
 */
package com.ralrevel.common_eval_sdk.packages.preview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.base.BaseActivity;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import uk.co.senab.photoview.PhotoView;

import java.io.Serializable;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PicPreviewActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion(null);


  /**
   * Intent keys for callers: the list extra must be a Serializable List of Pair<String, String>,
   * and the index extra is an int that defaults to 0.
   */
  public static final String EXTRA_IMG_LIST = "image_list";
  public static final String EXTRA_IMG_INDEX = "image_index";
  
  public static final class Companion
  {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
  
  public final class Adapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    /**
     * May be null; getItemCount then reports zero pages, so onBindViewHolder is never reached with
     * null data.
     */
    private final List<Pair<String, String>> data;
    
    public Adapter(List<Pair<String, String>> data)
    {
   
      this.data = data;
    }
    
    public final List<Pair<String, String>> getData()
    {
      return this.data;
    }
    
    @Override
    public int getItemCount()
    {
      boolean bool = this.data == null;
      int i;
      if (bool == true) {
        i = 0;
      } else {
        i = this.data.size();
      }
      return i;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      PhotoView view = new PhotoView(parent.getContext());
      // Both -1 values are MATCH_PARENT, because ViewPager2 requires each page to fill the pager.
      view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the PhotoView.
      return new RecyclerView.ViewHolder(view)
      {
      };
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
      PhotoView itemView = (PhotoView)holder.itemView;
      List<Pair<String, String>> list = this.data;

      Pair<String, String> item = list.get(i);
      ImageLoaderInternal imageLoaderInternal = AuctionSdk.Companion.getInstance().getImageLoader();
      // If no loader is configured, the page stays blank instead of failing.
      if (imageLoaderInternal != null) {
        imageLoaderInternal.display(itemView.getContext(),(String) item.getSecond(), itemView);
      }
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_eval_sdk_pic_preview);
    CommonUtils.setActivityTitle(this, "照片预览");

    Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_IMG_LIST);
    // The element type is not checked here. A list holding anything other than String pairs fails
    // later with a ClassCastException when a page or its caption is bound.
    final List<Pair<String, String>> list = serializableExtra instanceof List ? (List<Pair<String, String>>) serializableExtra : null;
    if (list == null || list.isEmpty()) {
      return;
    }
    // Out-of-range indexes are clamped into range. With 3 images, an index of 5 becomes 2 and an
    // index of -1 becomes 0.
    int index =  getIntent().getIntExtra(EXTRA_IMG_INDEX, 0);
    final int size = list.size();
    // 给个默认值,避免越界
    if (index < 0) index = 0;
    else if (index >= size) index = size - 1;

    ViewPager2 viewPager = findViewById(R.id.view_pager);
    Adapter adapter = new Adapter(list);
    viewPager.setAdapter(adapter);
    // 设置每次切换页面都更新文字
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

      @Override
      public void onPageSelected(int position) {
        setIndex(position, list, size);
      }
    });
    // 初始位置为0时不会触发回调，需手动更新角标
    if (index == 0) {
      setIndex(0, list, size);
    } else {
      // Jumping without smooth scroll still fires onPageSelected, which sets the label for the
      // starting page.
      viewPager.setCurrentItem(index, false);
    }
  }

  private void setIndex(int index, List<Pair<String, String>> list, int size) {
    Pair<String, String> item = list.get(index);
    TextView textView = findViewById(R.id.tv_index);
    // The label shows the 1-based position, a slash, the total, a line break and the pair's first
    // value. For example, index 0 of 3 gives "1/3" followed by the caption.
    final int fixedIndex = index + 1;
    textView.setText(fixedIndex + "/" + size + "\n" + (String) item.getFirst());
  }

}
