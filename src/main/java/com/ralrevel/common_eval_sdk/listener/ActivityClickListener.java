/*
 * Turns a view click into one of several page actions, chosen by the kind number given when the
 * listener is built. Each branch casts target and argument to the types it expects, checks them
 * for null with Kotlin's Intrinsics (which throw on null), and then acts: it picks a located city,
 * goes back or runs a toolbar callback, checks and submits a bid, opens an asset page, or clears a
 * search box and refreshes a list. The listener holds no state of its own beyond these three final
 * fields. Because of this, the caller must pair each kind with target and argument objects of the
 * types that branch casts to.
 */
package com.ralrevel.common_eval_sdk.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.auction.VehicleLicensePhotoActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetSearchActivity;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.stash.StashListActivity;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 按 kind 分发的点击监听，用于各页面的点击处理，target 与 argument 为对应分支所需的对象
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * The meaning and type of target and argument depend only on kind, so each one is checked
     * against the matching branch in onClick rather than against a fixed type.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, argument, kind, and this order matches ArgClickListener's
     * constructor.
     */
    public ActivityClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Kinds above 7 fall to the default branch, which casts to StashListActivity and
        // Ref.BooleanRef.
        switch (kind) {
            // Kind 2 has no case of its own, so it also reaches the default branch, like kinds
            // above 7.
            case 0: {
                Ref.ObjectRef locationJson = (Ref.ObjectRef)this.target;
                SelectCityActivity target = (SelectCityActivity)this.argument;
                int DEFAULT_INDEX = SelectCityActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(locationJson, "$locationJson");
                Intrinsics.checkNotNullParameter(target, "this$0");
                // A still-empty reference does nothing. A JSON object without city_id shows a
                // toast asking the user to pick a city by hand. For example, the object holding
                // only city_name that LocationResultListener stores when no city matches lacks
                // city_id, so clicking it shows the toast.
                if (locationJson.element != null) {
                    if (((JSONObject)locationJson.element).has("city_id")) {
                        Object locationJson2 = locationJson.element;
                        Intrinsics.checkNotNullExpressionValue(locationJson2, "locationJson");
                        target.onCitySelected((JSONObject)locationJson2);
                    } else {
                        CommonUtils.showToast(target, "未定位到所在城市，请手动选择");
                    }
                }

                break;
            }
            case 1: {
                Function1 callback = (Function1)this.target;
                ComponentActivity this_initToolBar = (AppCompatActivity)this.argument;
                Intrinsics.checkNotNullParameter(this_initToolBar, "$this_initToolBar");
                // A null callback means the default toolbar behaviour of going back. Otherwise the
                // clicked view is passed to the callback and the activity is not closed.
                if (callback == null) {
                    this_initToolBar.onBackPressed();
                } else {
                    Intrinsics.checkNotNullExpressionValue(v, "it");
                    callback.invoke(v);
                }

                break;
            }
            case 3: {
                AuctionOfferDialog.DarkOfferDelegate target = (AuctionOfferDialog.DarkOfferDelegate)this.target;
                AuctionOfferDialog.PriceInfo price = (AuctionOfferDialog.PriceInfo)this.argument;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(price, "$price");
                // The first input holds hundreds, the second thousands and the third
                // ten-thousands. Each one is read as raw text before any parsing.
                String s100 = target.binding.firstInput.getText().toString();
                String s1000 = target.binding.secondInput.getText().toString();
                String s10000 = target.binding.thirdInput.getText().toString();
                // The "enter a bid" tip is shown only when all three inputs are empty. One filled
                // input is enough to go on.
                if (TextUtils.isEmpty(s100) && TextUtils.isEmpty(s1000) && TextUtils.isEmpty(s10000)) {
                    target.binding.textFirst.setText("请输入出价金额");
                    View view = target.binding.textFirst;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvTips");
                    view.setVisibility(View.VISIBLE);
                } else {
                    // A field that is empty or not an integer counts as 0 instead of failing. For
                    // example, "3", "2" and "1" in the first, second and third inputs give 1*10000
                    // + 2*1000 + 3*100 = 12300.
                    int num100 = 0;
                    Integer parsed100 = StringsKt.toIntOrNull(s100);
                    if (parsed100 != null) {
                        num100 = parsed100.intValue();
                    }
                    int num1000 = 0;
                    Integer parsed1000 = StringsKt.toIntOrNull(s1000);
                    if (parsed1000 != null) {
                        num1000 = parsed1000.intValue();
                    }
                    int num10000 = 0;
                    Integer parsed10000 = StringsKt.toIntOrNull(s10000);
                    if (parsed10000 != null) {
                        num10000 = parsed10000.intValue();
                    }

                    double sum = (double)(num10000 * 10000 + num1000 * 1000 + num100 * 100);

                    // The start-price tip appears only for a positive sum that is below a non-null
                    // startPrice. A sum of 0, for example "0" entered or only non-numeric text,
                    // skips this check and goes on to submission.
                    if (sum != 0.0 && sum > 0.0 && price.startPrice != null && sum < price.startPrice) {
                        target.binding.textFirst.setText("您的出价低于起拍价格，请重新出价");
                        View view2 = target.binding.textFirst;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.tvTips");
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        // The tip is hidden before the offer is submitted, so an error left from
                        // an earlier click does not stay on screen.
                        View view3 = target.binding.textFirst;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.tvTips");
                        view3.setVisibility(View.GONE);
                        AuctionOfferDialog.submitOffer(target.dialog, sum);
                    }
                }

                break;
            }
            case 4: {
                AssetDetailActivity target = (AssetDetailActivity)this.target;
                AssetDetailBaseInfo detailInfo = (AssetDetailBaseInfo)this.argument;
                KProperty<Object>[] properties = AssetDetailActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(detailInfo, "$detailInfo");
                // Opens the photo page with the auction id taken from the detail info that was
                // captured when the listener was made.
                VehicleLicensePhotoActivity.Companion.start(target, detailInfo.getAuctionId());

                break;
            }
            case 5: {
                AssetListActivity target = (AssetListActivity)this.target;
                String auctionDesc = (String)this.argument;
                KProperty<Object>[] properties = AssetListActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Passes the list page's own auctionId as the room id and the captured
                // description, so the search page gets the same room context.
                target.startActivity(new Intent(target, AssetSearchActivity.class).putExtra("extra_auction_room_id", target.auctionId).putExtra("extra_auction_desc", auctionDesc));

                break;
            }
            case 6: {
                MineAuctionActivity target = (MineAuctionActivity)this.target;
                Ref.BooleanRef showKeyBoard = (Ref.BooleanRef)this.argument;
                MineAuctionActivity.Companion companion = MineAuctionActivity.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(showKeyBoard, "$showKeyBoard");
                // Clears the search box first. The text is then read back, so the blank check
                // tests the box after it has been cleared.
                target.getBinding().searchBar.input.setText((CharSequence)null);
                // When the captured keyboard flag is false and the box is blank, the static
                // searchKeyword is reset to an empty string, which every instance shares, and the
                // list is reloaded. When the flag is true, only the text is cleared.
                if (!showKeyBoard.element) {
                    String s = target.getBinding().searchBar.input.getText().toString();
                    if (s == null || StringsKt.isBlank(s)) {
                        MineAuctionActivity.searchKeyword = "";
                        target.refreshList();
                    }
                }

                break;
            }
            case 7: {
                MineOrderActivity target = (MineOrderActivity)this.target;
                Ref.BooleanRef showKeyBoard = (Ref.BooleanRef)this.argument;
                MineOrderActivity.Companion companion = MineOrderActivity.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(showKeyBoard, "$showKeyBoard");
                target.getBinding().searchBar.input.setText((CharSequence)null);
                if (!showKeyBoard.element) {
                    String s = target.getBinding().searchBar.input.getText().toString();
                    if (s == null || StringsKt.isBlank(s)) {
                        MineOrderActivity.searchKeyword = "";
                        target.refreshCurrentOrders();
                    }
                }

                break;
            }
            // Kinds 2 and 8 or more run the stash-list version of the clear-and-refresh steps. It
            // resets StashListActivity.keyword and calls refreshList.
            default: {
                StashListActivity target = (StashListActivity)this.target;
                Ref.BooleanRef showKeyBoard = (Ref.BooleanRef)this.argument;
                StashListActivity.Companion companion = StashListActivity.companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(showKeyBoard, "$showKeyBoard");
                target.getBinding().searchBar.input.setText((CharSequence)null);
                if (!showKeyBoard.element) {
                    String s = target.getBinding().searchBar.input.getText().toString();
                    if (s == null || StringsKt.isBlank(s)) {
                        StashListActivity.keyword = "";
                        target.refreshList();
                    }
                }
            }
        }
    }
}
