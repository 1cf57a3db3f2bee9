/*
 * Binds OrderBean rows into the local order list layout and handles deleting a row. convert fills
 * each row's views from the bean and attaches a DeleteButtonClickListener that holds the adapter,
 * holder and bean. dispatchDeleteClick leads to a confirmation dialog whose yes listener holds the
 * position and bean, and dispatchDeleteConfirm leads to delete. delete cancels the order in the
 * hosting SDKLocalListActivity and removes it from OrderDb; on success it drops the row from the
 * shared list and reports the new size through deleteCallback.
 */
package com.ralrevel.common_eval_sdk.packages.list;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.listener.DeleteButtonClickListener;
import com.ralrevel.common_eval_sdk.listener.DeleteConfirmListener;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.ui.CommonDialog;
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class SDKLocalListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements LoadMoreModule {
    private final Activity activity;
    /**
     * The same list is handed to the superclass as its data, so removing from it here changes what
     * the adapter shows; its elements are treated as OrderBean through an unchecked cast.
     */
    private final ArrayList<?> list;
    /**
     * Receives the list size after each successful delete.
     */
    private final Function1<Integer, Unit> deleteCallback;

    /**
     * Load-more support uses a plain BaseLoadMoreModule built on the given adapter.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderBean bean) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(bean, "bean");
        View itemView = holder.itemView;

        Integer status = bean.getStatus();
        // A status of -2 shows the reject tip image; null or any other status hides it, which also
        // resets a recycled row.
        if (status != null && status.intValue() == -2) {
            CommonUtils.showView((ImageView) itemView.findViewById(R.id.iv_reject_tip));
            ((ImageView) itemView.findViewById(R.id.iv_reject_tip)).setImageResource(R.drawable.ic_reject_tips);
        } else {
            CommonUtils.hideView((ImageView) itemView.findViewById(R.id.iv_reject_tip));
        }

        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.checkbox");
        // Checkbox visibility follows the shared upload-select state on SDKLocalListActivity's
        // companion, so it is the same for every row.
        CommonUtils.setCheckBoxVisibility(checkBox, SDKLocalListActivity.Companion.isUploadSelect());

        AuctionSdk.Companion.getInstance().getImageLoader()
                .display(this.activity, bean.getImg_url(), (ImageView) itemView.findViewById(R.id.image_head));
        ((TextView) itemView.findViewById(R.id.text_time)).setText((CharSequence) bean.getUpdateTimeString());
        status = bean.getStatus();
        // Status 2 shows the upload status name; every other status, null included, shows the
        // plain status name.
        if (status != null && status == 2) {
            ((TextView) itemView.findViewById(R.id.text_status)).setText((CharSequence) bean.getUploadStatusName());
        } else {
            ((TextView) itemView.findViewById(R.id.text_status)).setText((CharSequence) bean.getStatusName());
        }

        TextView nameView = (TextView) itemView.findViewById(R.id.text_name);
        String name;
        // An empty model name falls back to the series name.
        if (CommonUtils.isEmptyString(bean.getModel_name())) {
            name = bean.getSeries_name();
        } else {
            name = bean.getModel_name();
        }

        nameView.setText((CharSequence) name);
        TextView descView = (TextView) itemView.findViewById(R.id.text_desc);
        CharSequence desc;
        String text = bean.getVin();
        // A non-blank VIN is wrapped in a font tag and parsed as HTML, so ABC becomes colored text
        // VIN码：ABC; a null or blank VIN shows the plain placeholder.
        if (text != null && !StringsKt.isBlank(text)) {
            StringBuilder builder = Lookups.newStringBuilder("<font color='#434343'>VIN码：");
            text = bean.getVin();
            builder = builder.append((Object) text).append("</font>");
            String html = builder.toString();
            desc = Html.fromHtml(html);
        } else {
            desc = "VIN码：--";
        }

        descView.setText(desc);
        TextView cityView = (TextView) itemView.findViewById(R.id.text_city);
        CharSequence city;
        text = bean.getCity_name();
        // The parking city follows the same pattern: non-blank values go through Html.fromHtml,
        // and null or blank values get the placeholder.
        if (text != null && !StringsKt.isBlank(text)) {
            text = Lookups.newStringBuilder("<font color='#434343'>车辆停放地：").append((Object) bean.getCity_name()).append("</font>").toString();
            city = Html.fromHtml(text);
        } else {
            city = "车辆停放地：--";
        }

        // After the city, the checkbox state is restored from bean.isSelect and a new delete
        // listener is set, so a recycled row never keeps the previous bean's listener.
        cityView.setText(city);
        ((CheckBox) itemView.findViewById(R.id.checkbox)).setChecked(bean.isSelect());
        ((TextView) itemView.findViewById(R.id.button_delete)).setOnClickListener(new DeleteButtonClickListener(this, holder, bean, 0));
    }

    /**
     * Steps run in order: cancel in the host activity, delete from OrderDb, update the list on
     * success, then queue an OrderUpdateTask for the order id whether or not the delete worked.
     */
    private final void delete(int position, OrderBean data) {
        Activity activity = this.activity;
        SDKLocalListActivity listActivity;
        // cancel is called only when the adapter is hosted by SDKLocalListActivity; in any other
        // activity it is skipped.
        if (activity instanceof SDKLocalListActivity) {
            listActivity = (SDKLocalListActivity) activity;
        } else {
            listActivity = null;
        }

        if (listActivity != null) {
            listActivity.cancel(data.getOrder_id());
        }

        long deleted = OrderDb.delete(data.getOrder_id());
        // Only a positive count from OrderDb.delete changes the list: with 3 rows, deleting
        // position 1 removes it, animates the removal and passes 2 to the callback. A count of
        // zero or less leaves the rows and shows a failure toast.
        if (deleted > 0L) {
            this.list.remove(position);
            this.notifyItemRemoved(position);
            this.deleteCallback.invoke(this.list.size());
        } else {
            CommonUtils.showToast(this.activity, "删除数据失败");
        }

        FileSizeFormatter formatter = FileSizeFormatter.instance;
        String orderId = data.getOrder_id();
        // Throws if the order id is null, which happens after the list update and before the task
        // is queued.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        ((ScheduledExecutorService) FileSizeFormatter.executor.getValue()).execute(new FileSizeFormatter.OrderUpdateTask(orderId));
    }

    /**
     * Builds a confirmation dialog with no title; each text view is set only if the dialog
     * provides it, and the yes listener holds the position and bean for the later delete.
     */
    private final void deleteDialog(int position, OrderBean data) {
        CommonDialog dialog = CommonDialog.create(this.activity);
        dialog.hideTitle();
        TextView view = dialog.messageView;
        if (view != null) {
            view.setText("是否确认删除该订单");
        }

        view = dialog.noView;
        if (view != null) {
            view.setText("取消");
        }

        view = dialog.yesView;
        if (view != null) {
            view.setText("确认");
        }

        dialog.yesListener = new DeleteConfirmListener(this, position, data, 0);
        dialog.buildDialog().show();
    }

    private static final void convertDeleteClick(SDKLocalListAdapter this$0, BaseViewHolder holder, OrderBean bean, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        // The position is read through getLayoutPosition when the button is tapped, not when the
        // row was bound.
        this$0.deleteDialog(holder.getLayoutPosition(), bean);
    }

    private static final void deleteDialogConfirm(SDKLocalListAdapter this$0, int position, OrderBean bean, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        this$0.delete(position, bean);
    }

    /**
     * Static entry points that forward to the private handlers: dispatchDeleteClick opens the
     * dialog and dispatchDeleteConfirm deletes.
     */
    public static void dispatchDeleteClick(SDKLocalListAdapter adapter, BaseViewHolder holder, OrderBean bean, View view) {
        convertDeleteClick(adapter, holder, bean, view);
    }

    public static void dispatchDeleteConfirm(SDKLocalListAdapter adapter, int position, OrderBean bean, View view) {
        deleteDialogConfirm(adapter, position, bean, view);
    }

    public SDKLocalListAdapter(Activity activity, ArrayList<?> list, Function1<? super Integer, Unit> deleteCallback) {
        // The list is cast to List<OrderBean> for the superclass before the null checks below run.
        super(R.layout.common_eval_sdk_item_local_list, (List<OrderBean>) list);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");
        this.activity = activity;
        this.list = list;
        this.deleteCallback = (Function1<Integer, Unit>) deleteCallback;
    }

    public SDKLocalListAdapter(Activity activity, ArrayList<?> list) {
        // Without a callback, the no-op DefaultDeleteCallback is used.
        this(activity, list, DefaultDeleteCallback.INSTANCE);
    }

    // Default-argument constructor: bit 4 of the mask means no delete callback was given.
    public SDKLocalListAdapter(Activity activity, ArrayList list, Function1 deleteCallback, int mask, DefaultConstructorMarker marker) {
        // Only the bit with value 4 is tested: mask 4 replaces the callback with the no-op one,
        // and mask 0 keeps the given one.
        this(activity, list, (mask & 4) != 0 ? DefaultDeleteCallback.INSTANCE : deleteCallback);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ArrayList<?> getList() {
        return this.list;
    }

    public final Function1<Integer, Unit> getDeleteCallback() {
        return this.deleteCallback;
    }
}
