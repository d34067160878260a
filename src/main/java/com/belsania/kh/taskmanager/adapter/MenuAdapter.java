/*
 * Feeds a RecyclerView a dashboard whose first row is a fixed quick-boost panel, followed by one
 * row per DashboardMenu. getItemViewType picks the row kind from the position, and
 * onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder then casts the
 * holder's binding back to that layout type and fills it. Clicks on the panel's boost and cache
 * views and on menu rows go to the single ItemListener set through addItemListener, which may be
 * set before or after rows are bound.
 */
package com.belsania.kh.taskmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.databinding.ViewDashboardItemBinding;
import com.belsania.kh.taskmanager.databinding.ViewQuickBoostBinding;
import com.belsania.kh.taskmanager.model.entries.DashboardMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.BindingViewHolder<ViewDataBinding>> {
    private static final int TYPE_QUICK_BOOST = 1;
    private static final int TYPE_MENU = 2;

    private List<DashboardMenu> mMenus;
    private Context mContext;
    private ItemListener mItemListener;

    public MenuAdapter(Context context, List<DashboardMenu> menus) {
        this.mMenus = menus;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the quick-boost panel and every other position is a menu row, so the
        // list data sits one slot behind the adapter positions.
        return (position == 0) ? TYPE_QUICK_BOOST : TYPE_MENU;
    }

    public void addItemListener(ItemListener listener) {
        this.mItemListener = listener;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        BindingViewHolder bindingViewHolder;
        if (viewType == TYPE_QUICK_BOOST) {
            ViewQuickBoostBinding quickBoostBinding = DataBindingUtil.inflate(inflater, R.layout.view_quick_boost, parent, false);
            bindingViewHolder = new BindingViewHolder(quickBoostBinding);
        } else {
            ViewDashboardItemBinding menuBinding = DataBindingUtil.inflate(inflater, R.layout.view_dashboard_item, parent, false);
            bindingViewHolder = new BindingViewHolder(menuBinding);
        }
        return bindingViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, final int position) {
        // The view type on the holder is the one onCreateViewHolder received, so this branch
        // matches the binding class inflated there and the casts below hold.
        if (holder.getItemViewType() == TYPE_QUICK_BOOST) {
            ViewQuickBoostBinding binding = (ViewQuickBoostBinding) holder.getBinding();

            binding.boost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so a listener added after
                    // binding still receives it, and with no listener the click is dropped.
                    if (mItemListener != null) {
                        mItemListener.onBoostClick();
                    }
                }
            });

            binding.cache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onCacheClick();
                    }
                }
            });

        } else {
            // Subtract one to skip the header: adapter position 1 reads mMenus index 0, and
            // position 3 reads index 2.
            DashboardMenu menu = mMenus.get(position - 1);
            final ViewDashboardItemBinding binding = (ViewDashboardItemBinding) holder.getBinding();
            binding.title.setText(menu.getTitle());
            binding.subtitle.setText(menu.getSubtitle());
            binding.icon.setImageDrawable(menu.getIcon());
            binding.bg.setBackgroundResource(menu.getBackground());

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        // The position passed on is the adapter position, which counts the header,
                        // so a receiver indexing mMenus must subtract one.
                        mItemListener.onItemClick(binding.icon, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the quick-boost panel, so an empty menu list still gives a count of 1
        // and shows only the panel.
        return mMenus.size() + 1;
    }

    /**
     * Uses the binding's root as the row view, so onBindViewHolder reaches the row's child views
     * through getBinding.
     */
    public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final T mLayoutBinding;

        public BindingViewHolder(T layoutBinding) {
            super(layoutBinding.getRoot());
            mLayoutBinding = layoutBinding;
        }

        public T getBinding() {
            return mLayoutBinding;
        }
    }

    public interface ItemListener {
        void onItemClick(View view, int position);

        void onBoostClick();

        void onCacheClick();
    }
}
