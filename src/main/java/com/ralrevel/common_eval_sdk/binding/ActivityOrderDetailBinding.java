/*
 * Carries the order detail screen's views as final fields, filled by one constructor call. Besides
 * the layout names, it keeps second names for some views, so different helpers can reach the same
 * title bar, time text, name field and picture lists. Each alias is the same object as its source,
 * so a change made through either name shows through both. Two nested bindings cover the asset
 * part and the asset package part.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.ralrevel.ht_auction.ui.HTTitleBar;

/**
 * Views of activity_order_detail, in the order the order screen's binding factory passes them;
 * toolbar is the title bar under the name the order collector uses.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * rootView is the LinearLayout that getRoot returns; it is not one of the aliased views.
     */
    public final LinearLayout rootView;
    /**
     * The account block: account name, bank account and deposit bank each have a container, a copy
     * TextView and a text TextView.
     */
    public final LinearLayout accountInfo;
    public final LinearLayout accountName;
    public final TextView accountNameCopy;
    public final TextView accountNameText;
    public final LinearLayout bankAccount;
    public final TextView bankAccountCopy;
    public final TextView bankAccountText;
    public final LinearLayout bankDepositName;
    public final TextView bankDepositNameCopy;
    public final TextView bankDepositNameText;
    public final ConstraintLayout clPark;
    public final ConstraintLayout clReceiveAddress;
    /**
     * The three input fields; etName is also exposed as focusView.
     */
    public final EditText etIdCard;
    public final EditText etName;
    public final EditText etTel;
    public final HTTitleBar htTitle;
    /**
     * Nested bindings for the two included layouts; their views are reached through these, not
     * directly here.
     */
    public final AuctionItemBinding includeAsset;
    public final AuctionDetailBinding2 includeAssetPackage;
    public final ImageView ivAddressAdd;
    public final ImageView ivArrow;
    public final DrawableTextView ivTel;
    public final LinearLayout llOrderInfo;
    public final LinearLayout llRvNoData;
    /**
     * rvPic and rvProof each have aliases further down.
     */
    public final RecyclerView rvPic;
    public final RecyclerView rvProof;
    public final TextView tvAddressDetail;
    public final TextView tvAddressName;
    public final TextView tvAddressTel;
    public final TextView tvOpt;
    public final TextView tvOrderNumber;
    public final TextView tvOtherOpt;
    public final TextView tvParkAddress;
    public final TextView tvParkName;
    public final TextView tvParkTel;
    public final TextView tvPayTime;
    public final TextView tvTime;
    public final View vTime;
    /**
     * The same object as htTitle.
     */
    public final HTTitleBar toolbar;
    /** The same views under the names the order helpers use. */
    public final TextView dateText;
    public final EditText focusView;
    /**
     * rvPictures and pictureRecyclerView are both rvPic, and proofRecyclerView is rvProof.
     */
    public final RecyclerView rvPictures;
    public final RecyclerView pictureRecyclerView;
    public final RecyclerView proofRecyclerView;

    /**
     * All 38 views are positional, and many share the TextView or LinearLayout type, so moving an
     * argument still compiles yet binds the wrong view. The alias fields are not parameters; they
     * follow from the arguments.
     */
    public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountInfo, @NonNull LinearLayout accountName, @NonNull TextView accountNameCopy, @NonNull TextView accountNameText, @NonNull LinearLayout bankAccount, @NonNull TextView bankAccountCopy, @NonNull TextView bankAccountText, @NonNull LinearLayout bankDepositName, @NonNull TextView bankDepositNameCopy, @NonNull TextView bankDepositNameText, @NonNull ConstraintLayout clPark, @NonNull ConstraintLayout clReceiveAddress, @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etTel, @NonNull HTTitleBar htTitle, @NonNull AuctionItemBinding includeAsset, @NonNull AuctionDetailBinding2 includeAssetPackage, @NonNull ImageView ivAddressAdd, @NonNull ImageView ivArrow, @NonNull DrawableTextView ivTel, @NonNull LinearLayout llOrderInfo, @NonNull LinearLayout llRvNoData, @NonNull RecyclerView rvPic, @NonNull RecyclerView rvProof, @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressName, @NonNull TextView tvAddressTel, @NonNull TextView tvOpt, @NonNull TextView tvOrderNumber, @NonNull TextView tvOtherOpt, @NonNull TextView tvParkAddress, @NonNull TextView tvParkName, @NonNull TextView tvParkTel, @NonNull TextView tvPayTime, @NonNull TextView tvTime, @NonNull View vTime) {
        this.rootView = rootView;
        this.accountInfo = accountInfo;
        this.accountName = accountName;
        this.accountNameCopy = accountNameCopy;
        this.accountNameText = accountNameText;
        this.bankAccount = bankAccount;
        this.bankAccountCopy = bankAccountCopy;
        this.bankAccountText = bankAccountText;
        this.bankDepositName = bankDepositName;
        this.bankDepositNameCopy = bankDepositNameCopy;
        this.bankDepositNameText = bankDepositNameText;
        this.clPark = clPark;
        this.clReceiveAddress = clReceiveAddress;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.etTel = etTel;
        this.htTitle = htTitle;
        this.includeAsset = includeAsset;
        this.includeAssetPackage = includeAssetPackage;
        this.ivAddressAdd = ivAddressAdd;
        this.ivArrow = ivArrow;
        this.ivTel = ivTel;
        this.llOrderInfo = llOrderInfo;
        this.llRvNoData = llRvNoData;
        this.rvPic = rvPic;
        this.rvProof = rvProof;
        this.tvAddressDetail = tvAddressDetail;
        this.tvAddressName = tvAddressName;
        this.tvAddressTel = tvAddressTel;
        this.tvOpt = tvOpt;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOtherOpt = tvOtherOpt;
        this.tvParkAddress = tvParkAddress;
        this.tvParkName = tvParkName;
        this.tvParkTel = tvParkTel;
        this.tvPayTime = tvPayTime;
        this.tvTime = tvTime;
        this.vTime = vTime;
        // The aliases are set last, from the arguments already stored. Since the fields are final,
        // each alias stays tied to its source for the life of the binding.
        this.toolbar = htTitle;
        this.dateText = tvTime;
        // focusView is the name field, so focusing it focuses etName.
        this.focusView = etName;
        this.rvPictures = rvPic;
        this.pictureRecyclerView = rvPic;
        this.proofRecyclerView = rvProof;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout, narrowing ViewBinding's View return type.
        return rootView;
    }
}
