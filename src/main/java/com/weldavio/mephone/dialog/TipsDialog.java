/*
 * Centered confirmation dialog with a title and two text buttons, sized to 80% of the screen
 * width. The left button only dismisses. The right button forwards to the OnDialogListener and
 * leaves dismissing to it.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.databinding.DialogTipsBinding;
import com.weldavio.mephone.utills.UIUtils;

import java.util.Objects;

public class TipsDialog extends Dialog {

    private OnDialogListener dialogListener;

    private final String title;
    private final String rString;

    public TipsDialog(@NonNull Context context, String title, String rString) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
        this.rString = rString;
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
        DialogTipsBinding binding = DialogTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // A null or empty rString keeps the right button's text from the layout.
        if (!TextUtils.isEmpty(rString)) {
            binding.tvRight.setText(rString);
        }

        binding.tvTitle.setText(title);

        binding.tvLeft.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvRight.setOnClickListener(v -> {
            // The listener is called without a null check, so setDialogListener has to be called
            // before the right button can be tapped.
            dialogListener.onClick();
        });

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // Width is 80% of the screen in pixels, truncated: a 1080 px screen gives 864 px.
        layoutParams.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public interface OnDialogListener {
        void onClick();
    }
}
