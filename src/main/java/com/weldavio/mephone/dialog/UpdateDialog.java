/*
 * Centered dialog, 80% of the screen wide, whose behaviour depends on isForce. When isForce is
 * true, neither back nor an outside touch can cancel it, and the left button and its divider are
 * hidden. That leaves only the right button, which calls the OnDialogListener without dismissing.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.databinding.DialogUpdateBinding;
import com.weldavio.mephone.utills.UIUtils;

import java.util.Objects;

public class UpdateDialog extends Dialog {

    private OnDialogListener dialogListener;

    private final boolean isForce;

    public UpdateDialog(@NonNull Context context, boolean isForce) {
        super(context, R.style.NormalDialogStyle);
        this.isForce = isForce;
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
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(!isForce);
        setCanceledOnTouchOutside(!isForce);

        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if (isForce) {
            binding.tvLeft.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        } else {
            binding.tvLeft.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
        }

        binding.tvLeft.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvRight.setOnClickListener(v -> {
            // In forced mode this is the only way out, so the listener must be set before showing
            // and must itself dismiss or move on.
            dialogListener.onClick();
        });

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // The cast truncates: 0.8 of a 720 px screen gives 576 px.
        layoutParams.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public interface OnDialogListener {
        void onClick();
    }
}
