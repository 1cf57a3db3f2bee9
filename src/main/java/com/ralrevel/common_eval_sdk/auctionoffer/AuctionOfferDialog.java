/*
 * Shows a bottom-sheet dialog where the user enters an auction bid in three digit fields, for
 * units of 10,000, 1,000 and 100. onCreate reads auction_type from the arguments to pick a light
 * or dark OfferDelegate, and also reads auction_id. onCreateView has that delegate inflate its
 * layout and build its binding. onViewCreated then unpacks the PriceInfo parcelable and has the
 * delegate prefill the fields and wire its listeners. The delegate holds all layout-specific
 * state, so createView must run before bindPriceInfo. submitOffer disables the offer button
 * through the delegate and launches a SubmitOfferTask for the amount.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrevel.common_eval_sdk.binding.ConstraintRippleEditBinding;
import com.ralrevel.common_eval_sdk.binding.LightOfferBinding;
import com.ralrevel.common_eval_sdk.http.HttpKt;
import com.ralrevel.common_eval_sdk.http.PriceFormatKt;
import kotlin.jvm.internal.Ref;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.listener.ActivityClickListener;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.huitong.yunhuipai.R;
import kotlin.text.StringsKt;

public final class AuctionOfferDialog extends BottomSheetDialogFragment {
    /**
     * Stays -1 until onCreate copies auction_id from the arguments; Bundle.getLong yields 0 if
     * that key is absent.
     */
    public long auctionId = -1L;
    /**
     * Chosen in onCreate from auction_type; onCreateView, onViewCreated and submitOffer all go
     * through it, so it must be set before the view is created.
     */
    public OfferDelegate delegate;
    public PriceChangeCallback dialogState;

    /**
     * Price snapshot passed to the dialog under the "auction_price" argument; any of the four
     * values may be null, and the delegates treat null or negative prices as missing.
     */
    public static final class PriceInfo implements Parcelable {
        /**
         * Used by Bundle.getParcelable in onViewCreated to rebuild the object from the arguments.
         */
        public static final Parcelable.Creator<PriceInfo> CREATOR = new PriceInfoCreator();
        public final Double startPrice;
        public final Double currentPrice;
        public final Double myPrice;
        public final Double stepPrice;

        @Override
        public int describeContents() {
            return 0;
        }

        public PriceInfo(Double startPrice, Double currentPrice, Double myPrice, Double stepPrice) {
            this.startPrice = startPrice;
            this.currentPrice = currentPrice;
            this.myPrice = myPrice;
            this.stepPrice = stepPrice;
        }

        /**
         * Writes each price in field order as an int flag, followed by the double only when the
         * value is non-null; e.g. startPrice 500.0 with the rest null writes 1, 500.0, 0, 0, 0.
         * createFromParcel reads the same order, so the two must change together.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Double value = this.startPrice;
            int i = 1;
            int i2 = value != null ? 1 : 0;
            Double nextValue;
            if (i2 != 0) {
                out.writeInt(1);
                out.writeDouble(value.doubleValue());
            } else {
                if (i2 != 1) {
                    out.writeInt(0);
                }
            }
            nextValue = this.currentPrice;
            i2 = nextValue != null ? 1 : 0;
            if (i2 != 0) {
                out.writeInt(1);
                out.writeDouble(nextValue.doubleValue());
            } else {
                if (i2 != 1) {
                    out.writeInt(0);
                }
            }
            nextValue = this.myPrice;
            i2 = nextValue != null ? 1 : 0;
            if (i2 != 0) {
                out.writeInt(1);
                out.writeDouble(nextValue.doubleValue());
            } else {
                if (i2 != 1) {
                    out.writeInt(0);
                }
            }
            nextValue = this.stepPrice;
            if (nextValue == null) {
                i = 0;
            }
            if (i != 0) {
                out.writeInt(1);
                out.writeDouble(nextValue.doubleValue());
            } else {
                if (i != 1) {
                    out.writeInt(0);
                }
            }
        }

        /**
         * Rebuilds a PriceInfo by reading the flags and doubles in exactly the order writeToParcel
         * wrote them; a zero flag means null, and no double follows it.
         */
        public static final class PriceInfoCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                Double d = null;
                Double startPrice = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Double currentPrice = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Double myPrice = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                if (parcel.readInt() != 0) {
                    d = Double.valueOf(parcel.readDouble());
                }
                return new PriceInfo(startPrice, currentPrice, myPrice, d);
            }

            @Override
            public final Object[] newArray(int size) {
                return new PriceInfo[size];
            }
        }
    }

    public static final class Companion {
        /**
         * Looks up the dialog by the fragment tag "AuctionOfferPriceDialog"; returns null when no
         * fragment has that tag or the fragment is of another type.
         */
        public final AuctionOfferDialog findDialog(FragmentActivity host) {
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("AuctionOfferPriceDialog");
            return fragment instanceof AuctionOfferDialog ? (AuctionOfferDialog) fragment : null;
        }
    }

    /**
     * Delegate for the dark layout, chosen for auction_type 2: it shows a single price line,
     * prefills the digit fields and hands the offer click to an ActivityClickListener.
     */
    public static final class DarkOfferDelegate implements OfferDelegate {
        public final AuctionOfferDialog dialog;
        /**
         * Set only by createView; every other method reads it, so none of them may run before
         * createView.
         */
        public ConstraintRippleEditBinding binding;

        public DarkOfferDelegate(AuctionOfferDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindPriceInfo(View view, PriceInfo priceInfo) {
            Double myPrice = priceInfo.myPrice;
            double price = 0.0d;
            if (myPrice != null && myPrice > 0.0d) {
                price = priceInfo.myPrice;
                TextView textView = this.binding.textSecond;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("我的总价：");
                stringBuilder.append(PriceFormatKt.formatWan(priceInfo.myPrice));
                textView.setText(stringBuilder.toString());
            } else {
                Double startPrice = priceInfo.startPrice;
                if (startPrice != null && startPrice >= 0.0d) {
                    price = priceInfo.startPrice;
                    TextView textView = this.binding.textSecond;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("起拍价格：");
                    stringBuilder.append(PriceFormatKt.formatWan(priceInfo.startPrice));
                    textView.setText(stringBuilder.toString());
                } else {
                    this.binding.textSecond.setText("起拍价格：--");
                }
            }
            // Split the price into wan, qian and bai; leading zero units stay empty
            int wan = (int) (price / 10000);
            boolean leadingZero = true;
            if (wan > 0) {
                this.binding.thirdInput.setText(String.valueOf(wan));
                leadingZero = false;
            }
            // Example: 12,300 gives 1, 2 and 3; 10,050 gives 1, 0 and 0, because once a higher
            // unit is written the zeros below it are shown; 800 leaves the first two fields empty
            // and shows 8. Anything below 100 is dropped.
            int qian = (int) (price % 10000 / 1000);
            if (!leadingZero || qian > 0) {
                this.binding.secondInput.setText(String.valueOf(qian));
                leadingZero = false;
            }
            int bai = (int) (price % 1000 / 100);
            if (!leadingZero || bai > 0) {
                this.binding.firstInput.setText(String.valueOf(bai));
            }
            EditText editText = this.binding.secondInput;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Jump to the hundreds field once a thousands digit is entered
                    if ((s != null ? s.length() : 0) == 1) {
                        DarkOfferDelegate.this.binding.firstInput.requestFocus();
                        EditText etPriceBai = DarkOfferDelegate.this.binding.firstInput;
                        etPriceBai.setSelection(etPriceBai.length());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            // Click handling lives in ActivityClickListener, which receives this delegate and the
            // PriceInfo; nothing in this class reads the entered digits back.
            this.binding.rippleButton.setOnClickListener(new ActivityClickListener(this, priceInfo, 3));
        }

        @Override
        public void showError(String errorMsg) {
            // A null message falls back to the default bid-failed text, which is then shown in the
            // error line and made visible.
            String text = errorMsg;
            if (text == null) {
                text = "出价失败，请重新出价";
            }
            this.binding.textFirst.setText(text);
            View view = this.binding.textFirst;
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public View createView(Context context, LayoutInflater inflater) {
            View contentView = inflater.inflate(R.layout.dialog_offer_price_dark, null, false);
            int i = R.id.et_price_bai;
            EditText etPriceBai = (EditText) ViewBindings.findChildViewById(contentView, R.id.et_price_bai);
            if (etPriceBai != null) {
                i = R.id.et_price_qian;
                EditText etPriceQian = (EditText) ViewBindings.findChildViewById(contentView, R.id.et_price_qian);
                if (etPriceQian != null) {
                    i = R.id.et_price_wan;
                    EditText etPriceWan = (EditText) ViewBindings.findChildViewById(contentView, R.id.et_price_wan);
                    if (etPriceWan != null) {
                        i = R.id.tv_offer_price;
                        RippleTextView tvOfferPrice = (RippleTextView) ViewBindings.findChildViewById(contentView, R.id.tv_offer_price);
                        if (tvOfferPrice != null) {
                            i = R.id.tv_price_unit_bai;
                            if (((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_unit_bai)) != null) {
                                i = R.id.tv_price_unit_qian;
                                if (((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_unit_qian)) != null) {
                                    i = R.id.tv_price_unit_wan;
                                    if (((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_unit_wan)) != null) {
                                        i = R.id.tv_tips;
                                        TextView tvTips = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_tips);
                                        if (tvTips != null) {
                                            i = R.id.tv_title_price;
                                            TextView tvTitlePrice = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_title_price);
                                            if (tvTitlePrice != null) {
                                                i = R.id.v_input_bg;
                                                if (ViewBindings.findChildViewById(contentView, R.id.v_input_bg) != null) {
                                                    i = R.id.v_line_left;
                                                    if (ViewBindings.findChildViewById(contentView, R.id.v_line_left) != null) {
                                                        i = R.id.v_line_right;
                                                        if (ViewBindings.findChildViewById(contentView, R.id.v_line_right) != null) {
                                                            // The cast requires the layout root to be a
                                                            // ConstraintLayout; the binding keeps the root and
                                                            // the six views it looked up.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
                                                            this.binding = new ConstraintRippleEditBinding(constraintLayout, etPriceBai, etPriceQian, etPriceWan, tvOfferPrice, tvTips, tvTitlePrice);
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            String resourceId = contentView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        @Override
        public void setOfferClickable(boolean clickable) {
            // submitOffer calls this with false before it launches the bid request.
            this.binding.rippleButton.setClickable(clickable);
        }
    }

    /**
     * Delegate for the light layout, chosen for auction_type 1: it keeps the entered price in a
     * shared DoubleRef that text watchers update, enables the minus and plus buttons against a
     * lower bound, and passes that state to the click listeners.
     */
    public static final class LightOfferDelegate implements OfferDelegate {
        public final AuctionOfferDialog dialog;
        public LightOfferBinding binding;

        public LightOfferDelegate(AuctionOfferDialog dialog) {
            this.dialog = dialog;
        }

        // Re-reads the entered price and enables the minus and plus buttons within their bounds
        public static final void refreshOfferButtons(Ref.DoubleRef price, LightOfferDelegate delegate, double base, double remainder) {
            // price is shared with the watchers and click listeners, so writing it here keeps them
            // all on the latest input. The plus bound 9.9999E06 equals 9,999,900; the minus button
            // stays disabled while the input is at or below base.
            double inputPrice = price.element = readInputPrice(delegate, remainder);
            delegate.binding.tvPriceMinus.setEnabled(inputPrice > base);
            delegate.binding.tvPricePlus.setEnabled(price.element < 9.9999E06);
        }

        /**
         * Returns exactly what readInputPrice returns for the same remainder.
         */
        public static final double computeOfferPrice(LightOfferDelegate delegate, double remainder) {
            return readInputPrice(delegate, remainder);
        }

        // Price from the wan, qian and bai inputs plus the part below one hundred
        public static final double readInputPrice(LightOfferDelegate delegate, double remainder) {
            String bai = delegate.binding.etPriceBai.getText().toString();
            String qian = delegate.binding.etPriceQian.getText().toString();
            String wan = delegate.binding.etPriceWan.getText().toString();
            // Example: fields 1, 2 and 3 with remainder 50 give 10,000 + 2,000 + 300 + 50 =
            // 12,350. An empty or non-numeric field counts as 0, so three empty fields give just
            // the remainder.
            Integer baiValue = StringsKt.toIntOrNull(bai);
            int hundreds = baiValue != null ? baiValue.intValue() : 0;
            Integer qianValue = StringsKt.toIntOrNull(qian);
            int thousands = qianValue != null ? qianValue.intValue() : 0;
            Integer wanValue = StringsKt.toIntOrNull(wan);
            return hundreds * 100 + (thousands * 1000 + (wanValue != null ? wanValue.intValue() : 0) * 10000) + remainder;
        }

        // Splits the price into wan, qian and bai; leading zero units stay empty while the flag is set
        public static final void fillPriceFields(LightOfferDelegate delegate, Ref.BooleanRef needFillPrice, double price) {
            // The flag is a shared Ref, set true only in bindPriceInfo and cleared here, so after
            // one fill writes a nonzero unit, later calls also write zero thousands and hundreds
            // digits. The ten-thousands field is written only when its value is positive; e.g.
            // 5,200 leaves it empty and fills 5 and 2.
            double wanUnit = 10000;
            int wan = (int) (price / wanUnit);
            if (wan > 0) {
                delegate.binding.etPriceWan.setText(String.valueOf(wan));
                needFillPrice.element = false;
            }
            double qianUnit = 1000;
            int thousandRemainder = (int) (price % wanUnit / qianUnit);
            if (!needFillPrice.element || thousandRemainder > 0) {
                delegate.binding.etPriceQian.setText(String.valueOf(thousandRemainder));
                needFillPrice.element = false;
            }
            int hundredRemainder = (int) (price % qianUnit / 100);
            if (!needFillPrice.element || hundredRemainder > 0) {
                delegate.binding.etPriceBai.setText(String.valueOf(hundredRemainder));
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindPriceInfo(View view, PriceInfo priceInfo) {
            // The step falls back to 1 when it is missing or not positive; it is kept in a Ref so
            // the minus and plus listeners read the same value.
            Ref.ObjectRef<Double> priceStep = new Ref.ObjectRef<>();
            Double stepPrice = priceInfo.stepPrice;
            priceStep.element = stepPrice;
            if (stepPrice == null || stepPrice.doubleValue() <= 0.0d) {
                priceStep.element = Double.valueOf(1.0d);
            }
            Ref.DoubleRef price = new Ref.DoubleRef();
            Double currentPrice = priceInfo.currentPrice;
            double base;
            // With no valid current price, the title shows the start price, and both the starting
            // input and the lower bound base are the start price, or the step if the start price
            // is also missing or negative. Otherwise both are the current price plus the step;
            // e.g. current 5,000 and step 200 give 5,200.
            if (currentPrice == null || currentPrice < 0.0d) {
                TextView textView = this.binding.tvTitlePrice;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("起拍价格：");
                stringBuilder.append(PriceFormatKt.formatWan(priceInfo.startPrice));
                textView.setText(stringBuilder.toString());
                Double startPrice = priceInfo.startPrice;
                if (startPrice == null || startPrice < 0.0d) {
                    price.element = ((Number) priceStep.element).doubleValue();
                    base = ((Number) priceStep.element).doubleValue();
                } else {
                    price.element = priceInfo.startPrice.doubleValue();
                    base = priceInfo.startPrice.doubleValue();
                }
            } else {
                TextView textView2 = this.binding.tvTitlePrice;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("当前价格：");
                stringBuilder2.append(PriceFormatKt.formatWan(priceInfo.currentPrice));
                textView2.setText(stringBuilder2.toString());
                price.element = ((Number) priceStep.element).doubleValue() + priceInfo.currentPrice.doubleValue();
                base = ((Number) priceStep.element).doubleValue() + priceInfo.currentPrice.doubleValue();
            }
            TextView textView3 = this.binding.tvAddPrice;
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("加价幅度: ");
            // Shows priceInfo.stepPrice as received, not the defaulted value held in priceStep.
            stringBuilder3.append(priceInfo.stepPrice);
            stringBuilder3.append('元');
            textView3.setText(stringBuilder3.toString());
            Ref.BooleanRef needFillPrice = new Ref.BooleanRef();
            needFillPrice.element = true;
            double startValue = price.element;
            // The part below 100 cannot be typed into the fields, so it is kept and added back by
            // readInputPrice; e.g. a start of 1,250 fills 1 and 2 with remainder 50, and reading
            // the fields back gives 1,250 again.
            double remainder = startValue % 100;
            // Filling runs before the watchers are attached, so its setText calls do not trigger
            // refreshOfferButtons; the button states are set directly further down instead.
            fillPriceFields(this, needFillPrice, startValue);
            EditText editText = this.binding.etPriceWan;
            // After every edit, each of the three digit fields recomputes the shared price and the
            // button states.
            editText.addTextChangedListener(new WanPriceWatcher(price, this, base, remainder));
            EditText editText2 = this.binding.etPriceQian;
            editText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Refreshes before moving focus, so the price and buttons already reflect the
                    // new thousands digit.
                    refreshOfferButtons(price, LightOfferDelegate.this, base, remainder);
                    // Jump to the hundreds field once a thousands digit is entered
                    if ((s != null ? s.length() : 0) == 1) {
                        LightOfferDelegate.this.binding.etPriceBai.requestFocus();
                        EditText etPriceBai = LightOfferDelegate.this.binding.etPriceBai;
                        etPriceBai.setSelection(etPriceBai.length());
                    }
                }
            });
            EditText editText3 = this.binding.etPriceBai;
            editText3.addTextChangedListener(new BaiPriceWatcher(price, this, base, remainder));
            // price still equals base here, so the minus button always starts disabled; plus
            // starts enabled unless base is 9,999,900 or more.
            this.binding.tvPriceMinus.setEnabled(price.element > base);
            this.binding.tvPricePlus.setEnabled(price.element < 9.9999E06);
            // These listeners share priceStep, base, remainder, needFillPrice and price with the
            // watchers, so a step applied by a button and a typed digit both act on the same
            // state.
            this.binding.tvPriceMinus.setOnClickListener(new MinusPriceClickListener(this, priceStep, base, remainder, needFillPrice, price));
            this.binding.tvPricePlus.setOnClickListener(new PlusPriceClickListener(this, priceStep, remainder, needFillPrice, price, base));
            this.binding.tvOfferPrice.setOnClickListener(new OfferPriceClickListener(price, this, base, priceInfo, remainder));
        }

        @Override
        public void showError(String errorMsg) {
            String text = errorMsg;
            // Same fallback as the dark delegate, but the text goes into tvTips.
            if (text == null) {
                text = "出价失败，请重新出价";
            }
            this.binding.tvTips.setText(text);
            TextView textView = this.binding.tvTips;
            textView.setVisibility(View.VISIBLE);
        }

        @Override
        public View createView(Context context, LayoutInflater inflater) {
            // Same required-view check as the dark delegate, with the add-price, minus and plus
            // views and their lines added; i names the first missing id in the exception.
            View contentView = inflater.inflate(R.layout.dialog_offer_price_light, null, false);
            int i = R.id.et_price_bai;
            EditText etPriceBai = (EditText) ViewBindings.findChildViewById(contentView, R.id.et_price_bai);
            if (etPriceBai != null) {
                i = R.id.et_price_qian;
                EditText etPriceQian = (EditText) ViewBindings.findChildViewById(contentView, R.id.et_price_qian);
                if (etPriceQian != null) {
                    i = R.id.et_price_wan;
                    EditText etPriceWan = (EditText) ViewBindings.findChildViewById(contentView, R.id.et_price_wan);
                    if (etPriceWan != null) {
                        i = R.id.tv_add_price;
                        TextView tvAddPrice = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_add_price);
                        if (tvAddPrice != null) {
                            i = R.id.tv_offer_price;
                            RippleTextView tvOfferPrice = (RippleTextView) ViewBindings.findChildViewById(contentView, R.id.tv_offer_price);
                            if (tvOfferPrice != null) {
                                i = R.id.tv_price_minus;
                                TextView tvPriceMinus = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_minus);
                                if (tvPriceMinus != null) {
                                    i = R.id.tv_price_plus;
                                    TextView tvPricePlus = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_plus);
                                    if (tvPricePlus != null) {
                                        i = R.id.tv_price_unit_bai;
                                        if (((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_unit_bai)) != null) {
                                            i = R.id.tv_price_unit_qian;
                                            if (((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_unit_qian)) != null) {
                                                i = R.id.tv_price_unit_wan;
                                                if (((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_price_unit_wan)) != null) {
                                                    i = R.id.tv_tips;
                                                    TextView tvTips = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_tips);
                                                    if (tvTips != null) {
                                                        i = R.id.tv_title_price;
                                                        TextView tvTitlePrice = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_title_price);
                                                        if (tvTitlePrice != null) {
                                                            i = R.id.v_input_bg;
                                                            if (ViewBindings.findChildViewById(contentView, R.id.v_input_bg) != null) {
                                                                i = R.id.v_line_add;
                                                                if (ViewBindings.findChildViewById(contentView, R.id.v_line_add) != null) {
                                                                    i = R.id.v_line_left;
                                                                    if (ViewBindings.findChildViewById(contentView, R.id.v_line_left) != null) {
                                                                        i = R.id.v_line_minus;
                                                                        if (ViewBindings.findChildViewById(contentView, R.id.v_line_minus) != null) {
                                                                            i = R.id.v_line_right;
                                                                            if (ViewBindings.findChildViewById(contentView, R.id.v_line_right) != null) {
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
                                                                                this.binding = new LightOfferBinding(constraintLayout, etPriceBai, etPriceQian, etPriceWan, tvAddPrice, tvOfferPrice, tvPriceMinus, tvPricePlus, tvTips, tvTitlePrice);
                                                                                return constraintLayout;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceId = contentView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        @Override
        public void setOfferClickable(boolean clickable) {
            this.binding.tvOfferPrice.setClickable(clickable);
        }
    }

    /**
     * Holds the layout-specific behaviour. The dialog calls createView from onCreateView before
     * calling bindPriceInfo from onViewCreated, and implementations set their binding inside
     * createView.
     */
    public interface OfferDelegate {
        void bindPriceInfo(View view, PriceInfo priceInfo);

        View createView(Context context, LayoutInflater layoutInflater);

        void setOfferClickable(boolean z);

        void showError(String str);
    }

    /**
     * Makes the offer button unclickable first so further taps are ignored while the request runs,
     * then passes a SubmitOfferTask carrying the dialog and the amount to HttpKt.launchWithLoading
     * with the dialog's scopes.
     */
    public static final void submitOffer(AuctionOfferDialog dialog, double offer) {
        OfferDelegate offerDelegate = dialog.delegate;
        offerDelegate.setOfferClickable(false);
        HttpKt.launchWithLoading(FragmentUtils.fragmentScope(dialog), ScopeProvider.scopeOf(dialog),
                new SubmitOfferTask(dialog, offer, null));
    }

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OfferDelegate offerDelegate;
        super.onCreate(savedInstanceState);
        // When restored from saved state the dialog dismisses itself, but it still goes on to set
        // the delegate and auction id, which the later view callbacks read.
        if (savedInstanceState != null) {
            dismiss();
        }
        Bundle arguments = getArguments();
        // Missing arguments and any type other than 1 or 2 both end in IllegalArgumentException; 1
        // selects the light layout and 2 the dark one.
        Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("auction_type")) : null;
        if (valueOf != null && valueOf.intValue() == 1) {
            offerDelegate = new LightOfferDelegate(this);
        } else if (valueOf != null && valueOf.intValue() == 2) {
            offerDelegate = new DarkOfferDelegate(this);
        } else {
            throw new IllegalArgumentException("auctionType must be 1 or 2");
        }
        this.delegate = offerDelegate;
        // Arguments are read again for auction_id; if they are absent here, the method throws
        // instead of leaving the -1 default.
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            this.auctionId = arguments2.getLong("auction_id");
            return;
        }
        throw new IllegalArgumentException("auctionId must be not null");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            PriceInfo priceInfo = (PriceInfo) arguments.getParcelable("auction_price");
            if (priceInfo != null) {
                OfferDelegate offerDelegate = this.delegate;
                offerDelegate.bindPriceInfo(view, priceInfo);
                return;
            }
        }
        throw new IllegalArgumentException("priceInfo must be not null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OfferDelegate offerDelegate = this.delegate;
        Context context = requireContext();
        LayoutInflater layoutInflater = getLayoutInflater();
        return offerDelegate.createView(context, layoutInflater);
    }
}
