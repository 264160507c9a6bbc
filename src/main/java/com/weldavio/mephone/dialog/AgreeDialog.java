/*
 * Shows a modal agreement prompt whose description contains two colored, clickable phrases. Back
 * press and outside touch cannot dismiss it, so the user must pick one of the two buttons. Button
 * taps go to the listener's onAgree or onDisagree, and taps on the phrases go to goAgree or
 * goPrivacy. The buttons read the listener field at tap time, so it must be set before either
 * button is pressed.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.databinding.DialogAgreeBinding;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UIUtils;

import java.util.Objects;

public class AgreeDialog extends Dialog {
    /**
     * Kept so the span text can resolve strings and colors.
     */
    private final Context mContext;
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    public AgreeDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogAgreeBinding binding = DialogAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Together these two calls block both back-press and outside-touch dismissal.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setTextTips(binding);

        // The listener is read when the button is tapped, not when it is wired here.
        binding.btAgree.setOnClickListener(new ThrottleClickListener(v -> {
            dialogListener.onAgree();
        }));

        binding.btDisagree.setOnClickListener(new ThrottleClickListener(v -> {
            dialogListener.onDisagree();
        }));

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Width is 85% of the screen width in pixels. For a screen 1080 px wide that is 918 px,
        // truncated to an int.
        params.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void setTextTips(DialogAgreeBinding binding) {
        String text = mContext.getString(R.string.agree_desc);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        int color = mContext.getColor(R.color.color_6E67FF);

        String xyText = mContext.getString(R.string.agree_xy);
        // Each phrase is found at its first occurrence in the description and spans its full
        // length. For example, a phrase at index 10 with length 6 covers 10 to 16, with the end
        // excluded.
        int xyStart = text.indexOf(xyText);
        int xyEnd = xyStart + xyText.length();
        builder.setSpan(new ForegroundColorSpan(color), xyStart, xyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (dialogListener != null) {
                    dialogListener.goAgree();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Dropping the underline leaves only the color span to mark the phrase.
                ds.setUnderlineText(false);
            }
        }, xyStart, xyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String zcText = mContext.getString(R.string.agree_zc);
        int zcStart = text.indexOf(zcText);
        int zcEnd = zcStart + zcText.length();
        builder.setSpan(new ForegroundColorSpan(color), zcStart, zcEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (dialogListener != null) {
                    dialogListener.goPrivacy();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, zcStart, zcEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvDesc.setText(builder);
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight hides
        // the pressed background.
        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDesc.setHighlightColor(mContext.getColor(R.color.transparent));
    }

    /**
     * Callbacks for the two buttons and the two clickable phrases. The phrase callbacks are
     * skipped when no listener is set.
     */
    public interface OnDialogListener {
        void onAgree();
        void onDisagree();
        void goAgree();
        void goPrivacy();
    }
}
