/*
 * Renders the order-detail response onto an OrderDetailActivity. emit receives a BaseModel. On
 * failure it shows the message as a toast. On success it parses the payload into OrderDetailInfo
 * with Gson and, if parsing works, rewrites the activity's views and click handlers in three
 * passes: reset per-load state and the address views, fill the single-asset or asset-package card
 * chosen by targetType, then lay out the bottom buttons by order status. Its only state is the
 * activity it was built with, and every change lands on that activity's fields and binding.
 */
package com.ralrevel.common_eval_sdk.orderdetail

import android.view.View
import com.ralrevel.common_eval_sdk.http.DividerConfigurer
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.http.formatWan
import com.ralrevel.common_eval_sdk.padding.ViewExtKt
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.data.OrderStatus
import com.ralrevel.ht_auction.module.order.OrderDetailActivity
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.huitong.yunhuipai.R
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.Gson

internal class OrderInfoCollector : FlowCollector<Any?> {
    private final var activity: OrderDetailActivity;

    public constructor(activity: OrderDetailActivity) {
        this.activity = activity;
    }
    
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for anything but a BaseModel; in this package the
        // upstream StringToModelCollector wraps each raw response string into one.
        val baseModel = (value as BaseModel);
        // A false status stops here: only the toast is shown, and the views keep whatever they
        // showed before.
        if (!baseModel.status) {
            ScopeProvider.showToast(
                activity,
                baseModel.msg
            );
            // Code 3334 also closes the screen after the toast; any other failed code leaves it
            // open.
            if (baseModel.code == 3334) {
                 activity.finish();
            }
        } else {
            val data = baseModel.data;
            // Parse failures are logged and treated as no data
            val result: OrderDetailInfo? = if (data != null) {
                // OrderInfoTypeToken supplies the reflective Type of OrderDetailInfo, which is
                // what this fromJson overload takes.
                val type = OrderInfoTypeToken().type;
                try {
                    Gson().fromJson<OrderDetailInfo?>(data, type);
                } catch (e: Exception) {
                    com.ralrevel.common_eval_sdk.ext.logException(e, "Http");
                    null;
                }
            } else {
                null;
            };
            // A null result (no data, or a parse error) skips every UI update, including the
            // service-call listener at the end.
            if (result != null) {
                // Per-load state is reset before redrawing: the counter goes back to zero, the
                // picture list is emptied and the title returns to the default, which status 1
                // later replaces.
                activity.saveClickCount = 0;
                activity.binding.toolbar.setTitle("订单详情");
                activity.pictureUrls.clear();
                // Without an auction the status falls back to 0, which matches no branch of the
                // status switch below, so only the addresses and the card area are updated.
                val orderStatus =
                    result.auction?.orderStatus ?: 0;
                activity.updateAddressView(result.receiveAddress, orderStatus);
                activity.bindReceiveAddressClick(
                    result.receiveAddress,
                    orderStatus
                );
                val targetType = result.targetType;
                val vehicle = result.vehicle;
                val auction = result.auction;
                val assetPackage = result.assetPackage;
                val includeAsset = activity.binding.includeAsset;
                val includeAssetPackage = activity.binding.includeAssetPackage;
                // targetType picks the visible card: 1 shows the single-asset layout, 2 the
                // asset-package layout, and any other value leaves both cards as they were.
                if (targetType == 1) {
                    run {
                        includeAssetPackage.root.setVisibility(View.GONE);
                        includeAsset.root.setVisibility(View.VISIBLE);
                        com.ralrevel.common_eval_sdk.flow.AuctionViewHelper.bindAuctionInfo(
                            auction, vehicle, includeAsset
                        );
                        val auction1 = auction;
                        // Status text, price and click handling need the auction; when it is null
                        // the card keeps only what bindAuctionInfo drew and gets no click
                        // listener.
                        if (auction1 != null) {
                            run {
                                val auction2 = auction1;
                                includeAsset.statusOrTimeView.setText(OrderStatus.toSpan(auction2.orderStatus));
                                includeAsset.statusOrTimeView.setVisibility(View.GONE);
                                includeAsset.sureView.setVisibility(View.GONE);
                                // Price by status: 1 shows myPrice, 6 changes nothing, and any
                                // other status shows winnerBidderPrice, each with its matching
                                // label; formatWan formats the number for display.
                                when (auction2.orderStatus) {
                                    1 -> {
                                        includeAsset.priceView.setText(formatWan(auction2.myPrice));
                                        includeAsset.priceTypeView.setText("我的总价");
                                    }

                                    6 -> {}
                                    else -> {
                                        includeAsset.priceView.setText(formatWan(auction2.winnerBidderPrice));
                                        includeAsset.priceTypeView.setText("成交价");
                                    }
                                }

                            }

                            // The whole card becomes clickable through the debounced helper, with
                            // the auction and activity handed to AssetClickListener.
                            setDebouncedClickListener(
                                includeAsset.root,
                                AssetClickListener(auction1, activity)
                            );
                        }
                    }

                } else if (targetType == 2) {
                    run {
                        includeAssetPackage.root.setVisibility(View.VISIBLE);
                        includeAsset.root.setVisibility(View.GONE);
                        com.ralrevel.common_eval_sdk.flow.AuctionViewHelper.bindAssetPackage(
                            auction, assetPackage, includeAssetPackage
                        );
                        val auction2 = auction;
                        // Same pattern as the single-asset branch, applied to the package card's
                        // views.
                        if (auction2 != null) {
                            run {
                                val auction3 = auction2;
                                includeAssetPackage.statusView.setText(
                                    OrderStatus.toSpan(
                                        auction3.orderStatus
                                    )
                                );
                                includeAssetPackage.statusView.setVisibility(View.GONE);
                                includeAssetPackage.sureView.setVisibility(View.GONE);
                                when (auction3.orderStatus) {
                                    1 -> {
                                        includeAssetPackage.priceView.setText(formatWan(auction3.myPrice));
                                        includeAssetPackage.priceTypeView.setText("我的总价");
                                    }

                                    6 -> {}
                                    else -> {
                                        includeAssetPackage.priceView.setText(formatWan(auction3.winnerBidderPrice));
                                        includeAssetPackage.priceTypeView.setText("成交价");
                                    }
                                }

                            }

                            // AssetPackageClickListener also receives assetPackage, which may
                            // still be null here because only the auction is checked.
                            val pkg = includeAssetPackage.root;
                            setDebouncedClickListener(
                                pkg, AssetPackageClickListener(auction2, activity, assetPackage)
                            );
                        }
                    }

                }

                // Bottom actions by status. Statuses 2 to 5 all show the receiver, lock it against
                // editing, and show the park address and order info; they differ in which buttons
                // are visible and what tvOpt does. Status 1 is the payment layout. Any other
                // status, including the fallback 0 and 6, changes none of these views.
                when (orderStatus) {
                    3 -> {
                        activity.showReceivePerson(result.receivePerson, orderStatus);
                        activity.disableEditing(result.receivePerson);
                        activity.showParkAddress(result.parkAddress);
                        activity.showOrderInfo(result);
                        // Status 3 is the only one that shows both tvOpt and tvOtherOpt, each with
                        // its own handler.
                        activity.binding.ivTel.setVisibility(View.VISIBLE);
                        activity.binding.tvOtherOpt.setVisibility(View.VISIBLE);
                        setDebouncedClickListener(
                            activity.binding.tvOtherOpt,
                            OtherOptionClickListener(activity, result, orderStatus)
                        );
                        activity.binding.tvOpt.setText("确认收车");
                        setDebouncedClickListener(
                            activity.binding.tvOpt,
                            ReceiptClickHandler(activity, result, orderStatus)
                        );
                    }

                    4, 5 -> {
                        activity.showReceivePerson(result.receivePerson, orderStatus);
                        activity.disableEditing(result.receivePerson);
                        activity.showParkAddress(result.parkAddress);
                        activity.showOrderInfo(result);
                        activity.binding.ivTel.setVisibility(View.GONE);
                        activity.binding.tvOpt.setText("联系客服");
                        activity.binding.tvOtherOpt.setVisibility(View.GONE);
                        // This branch is the only one that sets tvOpt's text colour and
                        // background.
                        activity.binding.tvOpt.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                activity,
                                R.color.md_theme_secondary
                            )
                        );
                        activity.binding.tvOpt.setBackgroundResource(R.drawable.re_24_f57a09_0_5);
                        setDebouncedClickListener(
                            activity.binding.tvOpt, ServiceTelClickAction(activity)
                        );
                    }

                    2 -> {
                        activity.showReceivePerson(result.receivePerson, orderStatus);
                        activity.disableEditing(result.receivePerson);
                        activity.showParkAddress(result.parkAddress);
                        activity.showOrderInfo(result);
                        activity.binding.ivTel.setVisibility(View.VISIBLE);
                        activity.binding.tvOtherOpt.setVisibility(View.GONE);
                        activity.binding.tvOpt.setText("完善订单信息");
                        setDebouncedClickListener(
                            activity.binding.tvOpt, OptionClickListener(
                                activity, result, orderStatus

                                )
                        );
                    }

                    // Status 1 switches to the payment layout: the receiver stays editable, bank
                    // details and proof images are shown, and the park and order-info sections are
                    // hidden.
                    1 -> {
                        activity.binding.toolbar.setTitle("支付订单");
                        activity.showReceivePerson(result.receivePerson, orderStatus);
                        activity.enableEditing(result.receivePerson);
                        val vehiclePayInfo = result.vehiclePayInfo;
                        // Without vehiclePayInfo, the accountInfo block keeps its previous
                        // visibility and proofUrls is not rebuilt.
                        if (vehiclePayInfo != null) {
                            run {
                                activity.binding.accountInfo.setVisibility(View.VISIBLE);
                                val vehiclePayInfo1 = vehiclePayInfo;
                                // Null bank fields become empty strings, so the isBlank checks
                                // below treat missing and whitespace-only values alike: each row
                                // and its copy button appear only when the value has visible
                                // characters.
                                val accountName =
                                    if (vehiclePayInfo1.bankAccountName != null) vehiclePayInfo1.bankAccountName else "";
                                val bankAccount =
                                    if (vehiclePayInfo1.bankAccountNumber != null) vehiclePayInfo1.bankAccountNumber else "";
                                val bankName =
                                    if (vehiclePayInfo1.bankDepositName != null) vehiclePayInfo1.bankDepositName else "";
                                val payFiles = vehiclePayInfo1.payFileInfo;
                                if (!accountName.isBlank()) {
                                    activity.binding.accountName.setVisibility(View.VISIBLE);
                                    activity.binding.accountNameText.setText(accountName);
                                    setDebouncedClickListener(
                                        activity.binding.accountNameCopy,
                                        CopyTextClickListener(activity, accountName)
                                    );
                                } else {
                                    activity.binding.accountName.setVisibility(View.GONE);
                                }
                                if (!bankAccount.isBlank()) {
                                    activity.binding.bankAccount.setVisibility(View.VISIBLE);
                                    activity.binding.bankAccountText.setText(bankAccount);
                                    setDebouncedClickListener(
                                        activity.binding.bankAccountCopy,
                                        CopyTextClickListener(activity, bankAccount)
                                    );
                                } else {
                                    activity.binding.bankAccount.setVisibility(View.GONE);
                                }
                                if (!bankName.isBlank()) {
                                    activity.binding.bankDepositName.setVisibility(View.VISIBLE);
                                    activity.binding.bankDepositNameText.setText(bankName);
                                    setDebouncedClickListener(
                                        activity.binding.bankDepositNameCopy,
                                        CopyTextClickListener(activity, bankName)
                                    );
                                } else {
                                    activity.binding.bankDepositName.setVisibility(View.GONE);
                                }
                                // proofUrls is rebuilt from scratch: blank file entries are
                                // dropped and one empty string is appended, so files ["a", " ",
                                // "b"] give ["a", "b", ""]; the list always holds at least that
                                // trailing entry.
                                activity.proofUrls.clear();
                                val filtered: MutableList<String> = ArrayList<String>();
                                for (payFile in payFiles) {
                                    if (!payFile.isBlank()) {
                                        filtered.add(payFile);
                                    }
                                }
                                for (s in filtered) {
                                    activity.proofUrls.add(s);
                                }
                                activity.proofUrls.add("");
                                // emit runs again on each refresh against the same RecyclerView,
                                // so the divider is added only while no decoration exists;
                                // otherwise the spacing would stack on every load.
                                if (activity.binding.rvProof.getItemDecorationCount() < 1) {
                                    com.ralrevel.common_eval_sdk.http.RecyclerViewUtils.addDivider(activity.binding.rvProof, 12);
                                }
                                // setup configures the adapter through PicListSetupAction, then
                                // the activity's proofUrls list itself is assigned as the models.
                                activity.binding.rvProof.setup { PicListSetupAction(activity).invoke(this, it) }.models = activity.proofUrls;
                            }

                        }
                        activity.binding.clPark.setVisibility(View.GONE);
                        activity.binding.llOrderInfo.setVisibility(View.GONE);
                        activity.binding.ivTel.setVisibility(View.GONE);
                        // The pay text is set only when both the auction and myPrice exist;
                        // otherwise tvOpt keeps its earlier text.
                        val auction2 = auction;
                        if (auction2 != null) {
                            val myPrice = auction2.myPrice;
                            if (myPrice != null) {
                                activity.binding.tvOpt.setText(
                                    "立即支付￥" + formatWan(myPrice.toDouble())
                                );
                            }
                        }
                        activity.binding.tvOtherOpt.setVisibility(View.GONE);
                        // tvOpt gets ConfirmImagesClickListener whether or not pay info or a price
                        // was present.
                        setDebouncedClickListener(
                            activity.binding.tvOpt, ConfirmImagesClickListener(
                                activity, result
                            )
                        );
                    }
                }
                // Reached for every parsed result, whatever the status, so ivTel always has its
                // call handler, even in branches that hide it.
                setDebouncedClickListener(
                    activity.binding.ivTel, ServiceCallClickHandler(activity)
                );
            }
        }
    }
}

/** The order screen's click handlers are Java lambdas over View. */
@Suppress("UNCHECKED_CAST")
private fun setDebouncedClickListener(view: View, listener: Function1<*, *>) =
    ViewExtKt.setDebouncedClickListener(view, listener as (View) -> Unit)
