/*
 * RecyclerView row holder that uses the binding's root as the item view and keeps the binding.
 * Adapters reach the row's views through getBinding instead of looking them up.
 */
package com.belsania.kh.taskmanager.util.custom;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's binding.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T mBinding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }
}
