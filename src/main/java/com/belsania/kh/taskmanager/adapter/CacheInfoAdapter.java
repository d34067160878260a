/*
 * Binds CacheInfo entries to cache rows, showing name, size text and an icon loaded through the
 * shared Picasso instance, and sets each checkbox from the selection kept by BaseSelectionAdapter.
 * Checkbox and row clicks go to optional listeners set through the add methods; without those
 * listeners, clicks do nothing. The list passed in is the same one the base class reads for counts
 * and selected items.
 */
package com.belsania.kh.taskmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.databinding.ViewCacheItemBinding;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CacheInfoAdapter extends BaseSelectionAdapter<CacheInfo, BindingViewHolder<ViewCacheItemBinding>> {
    private List<CacheInfo> mApps;
    private CheckListener mCheckListener;
    private ItemListener mItemListener;
    private Picasso mPicasso;

    public CacheInfoAdapter(Context context, List<CacheInfo> apps) {
        super(apps);
        mApps = apps;
        mPicasso = TaskManagerApp.getAppComponent(context).picasso();
    }

    public void addItemListener(ItemListener itemListener) {
        mItemListener = itemListener;
    }

    public void addCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }

    @Override
    public BindingViewHolder<ViewCacheItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewCacheItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_cache_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewCacheItemBinding> holder, final int position) {
        CacheInfo app = mApps.get(position);
        final ViewCacheItemBinding binding = holder.getBinding();
        binding.title.setText(app.getName());
        binding.size.setText(app.getSizeText());
        // The checkbox is set from the stored selection on every bind, because recycled rows keep
        // the state of the item they showed before.
        binding.check.setChecked(isSelected(position));
        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckListener != null) {
                    // The checkbox state is read at click time, after the widget has already
                    // toggled, so the listener receives the new state.
                    mCheckListener.onChecked(position, binding.check.isChecked());
                }
            }
        });

        binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    // The icon view is passed to the listener along with the position.
                    mItemListener.onItemClick(binding.icon, position);
                }
            }
        });

        // This uses the same package_name URI form as the app list, so both lists load icons
        // through the same Picasso path.
        mPicasso.load(Uri.parse("package_name:" + app.getPackageName())).into(binding.icon);
    }
}
