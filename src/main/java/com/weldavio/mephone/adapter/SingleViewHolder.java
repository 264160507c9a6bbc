package com.weldavio.mephone.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row that keeps its binding; callers cast getBinding() back to the row's binding class.
 */
public class SingleViewHolder extends RecyclerView.ViewHolder {

    private final ViewBinding binding;

    /**
     * The row view is the binding's root, so itemView and getBinding() always refer to the same
     * view tree.
     */
    public SingleViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }
}
