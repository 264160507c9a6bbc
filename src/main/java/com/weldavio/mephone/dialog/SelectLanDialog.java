/*
 * Bottom-anchored, full-width dialog that shows three language buttons, a call button, two
 * switches and a price line. onCreate inflates the layout. setDefaultView then reads the two
 * stored switch states, and setLanView fills the button labels from stored strings. The translate
 * switch drives setPrice, which rewrites the price text and enables or disables the language
 * controls. Both switches write their new state back through MkManger. Taps are only forwarded to
 * the OnDialogListener, so the caller decides what each button does.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.DialogSelectLanBinding;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.Objects;

public class SelectLanDialog extends Dialog {

    private OnDialogListener dialogListener;
    private DialogSelectLanBinding binding;
    private final String phonePrice;
    private final String translatePrice;
    private final Context mContext;

    public SelectLanDialog(@NonNull Context context, String phonePrice, String translatePrice) {
        super(context, R.style.DialogSlideAnimation);
        this.mContext = context;
        this.phonePrice = phonePrice;
        this.translatePrice = translatePrice;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogSelectLanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Runs only after binding is assigned, because setDefaultView and setLanView both
        // dereference it.
        setDefaultView();

        setLanView();

        binding.btMineLan.setOnClickListener(new ThrottleClickListener(v -> {
            // With no listener set, every tap is a no-op, so the dialog can be shown before
            // setDialogListener is called.
            if (dialogListener != null) {
                dialogListener.onMineClick();
            }
        }));

        binding.btOtherLan.setOnClickListener(new ThrottleClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onOtherClick();
            }
        }));

        binding.btTranslator.setOnClickListener(new ThrottleClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onTranslatorClick();
            }
        }));

        binding.btCall.setOnClickListener(new ThrottleClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCallClick();
            }
        }));

        // requireNonNull throws if the dialog has no window; the attributes stretch the window
        // across the screen and pin it to the bottom edge.
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    private void setDefaultView() {

        // Both switches count as on when nothing has been stored yet.
        boolean isOpenTranslate = MkManger.getValue(Constant.Mk.isOpenTranslate, true);
        boolean isOpenPlayOriginalSound = MkManger.getValue(Constant.Mk.isOpenPlayOriginalSound, true);

        binding.offTranslate.setDefOff(isOpenTranslate);
        binding.offPlay.setDefOff(isOpenPlayOriginalSound);

        // Applied once at start so the price and the enabled states match the switch before any
        // toggle happens.
        setPrice(isOpenTranslate);

        binding.offTranslate.setCheckBoxCall(isChecked -> {
            setPrice(isChecked);
            MkManger.saveValue(isChecked, Constant.Mk.isOpenTranslate);
        });
        binding.offPlay.setCheckBoxCall(isChecked -> {
            MkManger.saveValue(isChecked, Constant.Mk.isOpenPlayOriginalSound);
        });
    }

    /**
     * Public so a caller can refill the labels after the stored names change; an unset key gives
     * an empty label.
     */
    public void setLanView() {
        String mineLan = MkManger.getValue(Constant.Mk.translationName, "");
        String translator = MkManger.getValue(Constant.Mk.translatorVoice, "");
        String otherLan = MkManger.getValue(Constant.Mk.originalName, "");

        binding.btMineLan.setText(mineLan);
        binding.btTranslator.setText(translator);
        binding.btOtherLan.setText(otherLan);
    }

    private void setPrice(boolean isChecked) {

        // With translation on, the format argument is the translate price in brackets followed by
        // the phone price, so "0.5" and "1" give "(0.5)1"; with translation off, the phone price
        // is passed alone.
        if (isChecked) {
            binding.tvPrice.setText(mContext.getString(R.string.phone_price, "(" + translatePrice + ")" + phonePrice));
        } else {
            binding.tvPrice.setText(mContext.getString(R.string.phone_price, phonePrice));
        }

        // Turning translation off greys out the three language buttons and the play switch, but
        // the stored play value is left as it was.
        binding.btMineLan.setEnabled(isChecked);
        binding.btTranslator.setEnabled(isChecked);
        binding.btOtherLan.setEnabled(isChecked);
        binding.offPlay.setEnabled(isChecked);
    }

    public interface OnDialogListener {

        void onMineClick();

        void onOtherClick();

        void onTranslatorClick();

        void onCallClick();
    }
}
