/*
 * Bottom-anchored dialog that lists QuickBean contents in a vertical RecyclerView and reports the
 * text of the tapped row. onCreate builds the adapter over the internal dataList, then copies the
 * constructor's list into it and refreshes the view. A tap reads the content at the clicked
 * position from dataList and passes it to the OnDialogListener, if one is set.
 */
package com.weldavio.mephone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.databinding.DialogSelectQuickBinding;
import com.weldavio.mephone.databinding.ItemQuickBinding;
import com.weldavio.mephone.greendaoBean.QuickBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectQuickDialog extends Dialog {

    private OnDialogListener dialogListener;
    private DialogSelectQuickBinding binding;
    private final Context mContext;
    /**
     * The adapter is given this list rather than the caller's, so changes the caller makes to its
     * own list after the copy do not show.
     */
    private final List<QuickBean> dataList = new ArrayList<>();
    private CommonAdapter<QuickBean> adapter;

    private final List<QuickBean> quickBeans;

    public SelectQuickDialog(Context context, List<QuickBean> quickBeans) {
        super(context, R.style.DialogSlideAnimation);
        this.mContext = context;
        this.quickBeans = quickBeans;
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
        binding = DialogSelectQuickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The adapter has to exist before the copy below, because notifyDataSetChanged is called
        // on it.
        initAdapter();

        // Clearing first keeps items from doubling if initView ever runs again on the same
        // instance.
        dataList.clear();
        dataList.addAll(quickBeans);
        adapter.notifyDataSetChanged();

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QuickBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                // Each row gets its own ItemQuickBinding inflated without attaching to the parent,
                // leaving attachment to the RecyclerView.
                return new SingleViewHolder(ItemQuickBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, QuickBean data) {
                // Relies on every holder coming from setComViewHolder above, which wraps an
                // ItemQuickBinding.
                ItemQuickBinding itemBinding = (ItemQuickBinding) holder.getBinding();
                itemBinding.itemContent.setText(data.getContent());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.dgRecycle.setLayoutManager(layoutManager);
        binding.dgRecycle.setAdapter(adapter);

        adapter.setOnItemClickListener((position, view) -> {
            // The position indexes dataList, the same list the adapter displays, so the reported
            // content matches the tapped row.
            String content = dataList.get(position).getContent();

            if (null != dialogListener) {
                dialogListener.onClick(content);
            }
        });
    }

    public interface OnDialogListener {
        void onClick(String content);
    }
}
