package com.weldavio.mephone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a caller-owned list: the list is kept, not copied, so the caller changes it and
 * then calls a notify method. Subclasses build each row's holder and fill it.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<SingleViewHolder> {

    protected Context mContext;
    protected List<T> dataList;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept as given, so changes the caller makes show up only after a notify call. A
     * null list shows as zero rows.
     */
    public CommonAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * Builds the holder of one row; no view is inflated beforehand, so view is null and the row's
     * binding is inflated into parent by the subclass.
     */
    protected abstract SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent);

    public abstract void onBindItem(SingleViewHolder holder, int position, T t);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No view is inflated here. The subclass must return a holder whose row view is not yet
        // attached to parent.
        return setComViewHolder(null, viewType, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
        // Position comes from getItemCount, so the list must not shrink between a change and its
        // notify call.
        onBindItem(holder, position, dataList.get(position));
        // Only rows bound after the listener is set get a click handler. Rows already on screen
        // get it when they are next bound.
        if (onItemClickListener != null) {
            // The position is read at tap time, so it is the row's current place in the list.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                // NO_POSITION shows up for a row that is still drawn but has left the adapter, for
                // example while it is being removed.
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
