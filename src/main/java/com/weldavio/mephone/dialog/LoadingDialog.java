package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.weldavio.mephone.R;
import com.weldavio.mephone.databinding.DialogLoadingBinding;

/**
 * Centred loading dialog with a hint line; it is shown and dismissed through LoadingManager.
 */
public class LoadingDialog extends Dialog {

    private DialogLoadingBinding binding;
    private String hintMsg;

    public LoadingDialog(@NonNull Context context) {
        // NormalDialogStyle sets how the dialog looks, such as its centred position.
        super(context, R.style.NormalDialogStyle);
    }

    /**
     * May be called before show; the hint is then set once the view is built. An empty hint keeps
     * the text set in the layout.
     */
    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
        // binding is null until onCreate, so an early hint is only stored here and applied in
        // initView.
        if (binding != null && !TextUtils.isEmpty(hintMsg)) {
            binding.loadingHint.setText(hintMsg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate on its first show, so the view is built then and not in the
        // constructor.
        initView();
    }

    private void initView() {
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back closes it, a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // Applies a hint set before show. An empty one leaves the layout's text.
        if (!TextUtils.isEmpty(hintMsg)) {
            binding.loadingHint.setText(hintMsg);
        }
    }
}
