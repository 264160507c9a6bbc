/*
 * Presents a phone keypad anchored to the bottom of the screen. Each key appends its character to
 * an edit field, and the hash key also passes the extracted number to the listener. Digit keys 2
 * to 9 and 0 show a two-line label whose second line is shrunk. The binding field is created in
 * onCreate and shared by the key handlers and the label setup, so none of them can run before the
 * dialog is created.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.databinding.DialogKeyBoardBinding;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.Objects;

public class KeyBoardDialog extends Dialog {
    private final Context mContext;
    private OnDialogListener dialogListener;
    /**
     * Assigned in initView; null until onCreate runs.
     */
    private DialogKeyBoardBinding binding;

    public KeyBoardDialog(@NonNull Context context) {
        super(context, R.style.DialogSlideAnimation);
        this.mContext = context;
    }

    public void setDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogKeyBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Must come after inflation, since it writes labels onto the bound buttons.
        initBt();

        binding.btDgOne.setOnClickListener(v -> {
            getNumS("1", false);
        });

        binding.btDgTwo.setOnClickListener(v -> {
            getNumS("2", false);
        });

        binding.btDgThree.setOnClickListener(v -> {
            getNumS("3", false);
        });

        binding.btDgFour.setOnClickListener(v -> {
            getNumS("4", false);
        });

        binding.btDgFive.setOnClickListener(v -> {
            getNumS("5", false);
        });

        binding.btDgSix.setOnClickListener(v -> {
            getNumS("6", false);
        });

        binding.btDgSeven.setOnClickListener(v -> {
            getNumS("7", false);
        });

        binding.btDgEight.setOnClickListener(v -> {
            getNumS("8", false);
        });

        binding.btDgNine.setOnClickListener(v -> {
            getNumS("9", false);
        });

        binding.btDgZero.setOnClickListener(v -> {
            getNumS("0", false);
        });

        binding.btDgTs1.setOnClickListener(v -> {
            getNumS("*", false);
        });

        binding.btDgTs2.setOnClickListener(v -> {
            // Only the hash key reports to the listener; every other key just appends.
            getNumS("#", true);
        });

        binding.igbDgClose.setOnClickListener(new ThrottleClickListener(v -> {
            dismiss();
        }));

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private void initBt() {
        setBtText(mContext.getString(R.string.key_two), binding.btDgTwo);
        setBtText(mContext.getString(R.string.key_three), binding.btDgThree);
        setBtText(mContext.getString(R.string.key_four), binding.btDgFour);
        setBtText(mContext.getString(R.string.key_five), binding.btDgFive);
        setBtText(mContext.getString(R.string.key_six), binding.btDgSix);
        setBtText(mContext.getString(R.string.key_seven), binding.btDgSeven);
        setBtText(mContext.getString(R.string.key_eight), binding.btDgEight);
        setBtText(mContext.getString(R.string.key_nine), binding.btDgNine);
        setBtText(mContext.getString(R.string.key_zero), binding.btDgZero);
    }

    private void setBtText(String text, Button bt) {
        SpannableString spannableString = new SpannableString(text);
        // The label is split at its first newline: the first line keeps normal size and the rest
        // is drawn at 30%. For a label like "2\nABC", the letters are drawn at 0.3 size.
        spannableString.setSpan(new RelativeSizeSpan(1f), 0, text.indexOf("\n"), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.3f), text.indexOf("\n") + 1, text.length(), 0);
        bt.setText(spannableString);
        // A line spacing multiplier of 0.85 pulls the two lines closer together.
        bt.setLineSpacing(0, 0.85f);
    }

    private void getNumS(String text, boolean isBack) {
        // The field's whole text plus the new character is written back, so input builds up across
        // taps and is never cleared here.
        String plainText = binding.edDgNumber.getText().toString() + text;
        binding.edDgNumber.setText(plainText);
        if (isBack && dialogListener != null) {
            dialogListener.onClick(extractContent(plainText));
        }
    }

    /**
     * Returns the text between the last two hash marks, or everything before the last hash if
     * there is only one. For example, "*21#3#" gives "3" (last hash at 5, the one before at 3,
     * substring 4 to 5), and "12#" gives "12". Text with no hash, or whose last hash is at index 0
     * such as "#", comes back unchanged; null or empty input gives "".
     */
    public static String extractContent(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        int lastIndex = text.lastIndexOf("#");
        if (lastIndex == -1 || lastIndex == 0) {
            return text;
        }
        String beforeLast = text.substring(0, lastIndex);
        int firstIndex = beforeLast.lastIndexOf("#");
        if (firstIndex == -1) {
            return beforeLast;
        }
        return text.substring(firstIndex + 1, lastIndex);
    }

    public interface OnDialogListener {
        void onClick(String number);
    }
}
