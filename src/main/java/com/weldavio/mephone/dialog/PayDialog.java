/*
 * A centered dialog offering two payment choices, which the user can dismiss. Tapping either row
 * forwards to the listener's payAli or payWechat, and nothing happens if no listener is set. The
 * window is sized in initView after the content is set.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.databinding.DialogPayBinding;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UIUtils;

import java.util.Objects;

public class PayDialog extends Dialog {
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public PayDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogPayBinding binding = DialogPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike the agreement dialog, this one closes on back press and outside touch.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.linPayAli.setOnClickListener(new ThrottleClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.payAli();
            }
        }));

        binding.linPayWechat.setOnClickListener(new ThrottleClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.payWechat();
            }
        }));

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // 85% of the screen width in pixels; a screen 720 px wide gives 612 px.
        params.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // The attributes are written back so the size and centering take effect.
        getWindow().setAttributes(params);
    }

    public interface OnDialogListener {
        void payAli();
        void payWechat();
    }
}
