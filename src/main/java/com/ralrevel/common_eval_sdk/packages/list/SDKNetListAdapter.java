/*
 * Binds each order row of a load-more list into one item layout, filling in the update time, the
 * status text and its color, a head image, and the VIN, city and plate lines. The numeric status
 * then decides which title and code fields are shown and whether the operation row is visible.
 * convert runs once per row as the list binds. It uses the Activity captured in the constructor
 * both for color lookup and as the context for the SDK image loader. Implementing LoadMoreModule
 * and supplying addLoadMoreModule gives the adapter its load-more behaviour.
 */
package com.ralrevel.common_eval_sdk.packages.list;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huitong.yunhuipai.R;
import androidx.core.content.ContextCompat;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.OrderNetBean;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class SDKNetListAdapter
  extends BaseQuickAdapter<OrderNetBean, BaseViewHolder>
  implements LoadMoreModule
{
  /**
   * Context for ContextCompat.getColor and for the image loader on every bind; it is held for the
   * adapter's whole lifetime.
   */
  private final Activity activity;
  
  @Override
  public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter)
  {
    // Supplies a new BaseLoadMoreModule bound to the adapter passed in, which provides the
    // load-more footer handling.
    return new BaseLoadMoreModule(baseQuickAdapter);
  }
  
  @Override
  public void convert(BaseViewHolder holder, OrderNetBean bean)
  {
    // Status 1 and -1 get an empty status label, and every other status gets OrderBean's status
    // name. Any negative status, such as -1 or -2, is colored with the red resource; zero and
    // positive statuses use the primary color.
    View itemView = holder.itemView;

    ((TextView) itemView.findViewById(R.id.text_time)).setText(bean.getUpdateTime());

    ((TextView) itemView.findViewById(R.id.text_status)).setText(bean.getStatus() != 1 && bean.getStatus() != -1? OrderBean.Companion.getStatusName(bean.getStatus()): "");

    ((TextView) itemView.findViewById(R.id.text_status))
        .setTextColor(ContextCompat.getColor(activity, bean.getStatus() < 0? R.color.common_eval_sdk_colorTextRed: R.color.colorPrimary_sdk));

    // The head image is loaded through the SDK-wide image loader with this Activity as context.
    AuctionSdk.Companion.getInstance().getImageLoader().display(activity, bean.getImgPath(), (ImageView)itemView.findViewById(R.id.image_head));
    TextView textView = (TextView)itemView.findViewById(R.id.text_desc);
    CharSequence text;
    // The VIN, city and plate lines all follow one rule. A null or whitespace-only value shows the
    // label followed by "--" as plain text. Otherwise the label and value are wrapped in a font
    // tag, so only filled values get the fixed font color.
    if (bean.getVin() == null || StringsKt.isBlank((CharSequence)bean.getVin())) {
      text = "VIN码：--";
    } else {
      text = Html.fromHtml("<font color='#434343'>" + "VIN码：" + bean.getVin() + "</font>");
    }
    textView.setText(text);
    
    textView = (TextView)itemView.findViewById(R.id.text_city);
    if (bean.getCity() == null || StringsKt.isBlank((CharSequence)bean.getCity())) {
      text = "车辆停放地--";
    } else {
      text = Html.fromHtml("<font color='#434343'>" + "车辆停放地：" + bean.getCity() + "</font>");
    }
    textView.setText(text);
    
    textView = (TextView)itemView.findViewById(R.id.text_plate);
    if (bean.getPlateNumber() == null || StringsKt.isBlank((CharSequence)bean.getPlateNumber())) {
      text = "车牌号：--";
    } else {
      text = Html.fromHtml("<font color='#434343'>" + "车牌号：" + bean.getPlateNumber() + "</font>");
    }
    
    textView.setText(text);
    
    // The status picks the title and code fields. Status 1 and -1 show the model name and the
    // vehicle number. Status 4 shows the model name and the evaluation order number. Status -2 and
    // all others show the series name and the evaluation order number.
    int status = bean.getStatus();
    switch (status)
    {
    // Status -2 sets exactly the same fields as the default branch.
    case -2:
    {
      LinearLayout optLayout = (LinearLayout)itemView.findViewById(R.id.ll_opt);
      CommonUtils.setViewVisible((View)optLayout, false);
      View optSpace = itemView.findViewById(R.id.v_opt_space);
      CommonUtils.setViewVisible(optSpace, false);
      ((TextView)itemView.findViewById(R.id.text_name)).setText(bean.getSeriesName());
      ((TextView)itemView.findViewById(R.id.text_code)).setText(bean.getOrderNo() == null || StringsKt.isBlank((CharSequence)bean.getOrderNo()) ? "评估订单号：--" : Html.fromHtml("<font color='#434343'>" + "评估订单号：" + bean.getOrderNo() + "</font>"));
      break;
    }
    case -1:
    case 1:
    {
      LinearLayout optLayout = (LinearLayout)itemView.findViewById(R.id.ll_opt);
      // The operation row and its spacer show only for status 1; for -1 both are hidden. For
      // example, status 1 with hasOnSiteCollection false shows ll_opt but hides tv_subscribe.
      CommonUtils.setViewVisible((View)optLayout, bean.getStatus() != -1);
      
      View optSpace = itemView.findViewById(R.id.v_opt_space);
      CommonUtils.setViewVisible(optSpace, bean.getStatus() != -1);
      CommonUtils.setViewVisible((TextView)itemView.findViewById(R.id.tv_subscribe), bean.getHasOnSiteCollection());
      ((TextView)itemView.findViewById(R.id.text_name)).setText(bean.getModelName());
      ((TextView)itemView.findViewById(R.id.text_code)).setText(bean.getVehicleNumber() == null || StringsKt.isBlank((CharSequence)bean.getVehicleNumber()) ? "车辆编号：--" : Html.fromHtml(new StringBuilder().append("<font color='#434343'>").append("车辆编号：").append(bean.getVehicleNumber()).append("</font>").toString()));
      break;
    }
    // Status 4 differs from the default branch only in using the model name instead of the series
    // name as the title.
    case 4:
    {
      LinearLayout optLayout = (LinearLayout)itemView.findViewById(R.id.ll_opt);
      CommonUtils.setViewVisible((View)optLayout, false);
      View optSpace = itemView.findViewById(R.id.v_opt_space);
      CommonUtils.setViewVisible(optSpace, false);
      ((TextView)itemView.findViewById(R.id.text_name)).setText(bean.getModelName());
      ((TextView)itemView.findViewById(R.id.text_code)).setText(bean.getOrderNo() == null || StringsKt.isBlank((CharSequence)bean.getOrderNo()) ? "评估订单号：--" : Html.fromHtml("<font color='#434343'>" + "评估订单号：" + bean.getOrderNo() + "</font>"));
      break;
    }
    default:
    {
      LinearLayout optLayout = (LinearLayout)itemView.findViewById(R.id.ll_opt);
      CommonUtils.setViewVisible((View)optLayout, false);
      View optSpace = itemView.findViewById(R.id.v_opt_space);
      CommonUtils.setViewVisible(optSpace, false);
      ((TextView)itemView.findViewById(R.id.text_name)).setText(bean.getSeriesName());
      ((TextView)itemView.findViewById(R.id.text_code)).setText(bean.getOrderNo() == null || StringsKt.isBlank((CharSequence)bean.getOrderNo()) ? "评估订单号：--" : Html.fromHtml("<font color='#434343'>" + "评估订单号：" + bean.getOrderNo() + "</font>"));
      break;
    }
    }
  }
  
  public SDKNetListAdapter(Activity activity, List<?> list)
  {
    // Every row inflates the common_eval_sdk_item_net_list layout. The untyped list is cast to a
    // mutable list with no check on its elements.
    super(R.layout.common_eval_sdk_item_net_list, TypeIntrinsics.asMutableList(list));



    this.activity = activity;
  }
  
  public final Activity getActivity()
  {
    return this.activity;
  }
}
