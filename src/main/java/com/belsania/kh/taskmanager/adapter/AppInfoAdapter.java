/*
 * Binds a list of AppInfo entries to app detail rows, with selection state supplied by
 * BaseSelectionAdapter. Each row shows name, size and update text, loads its icon through the
 * app's shared Picasso instance, and reports row clicks and checkbox clicks to optional listeners
 * registered with the add methods. The adapter holds the same list object it passes to the base
 * class, so positions here and in the selection match.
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
import com.belsania.kh.taskmanager.databinding.ViewAppDetailItemBinding;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AppInfoAdapter extends BaseSelectionAdapter<AppInfo, BindingViewHolder<ViewAppDetailItemBinding>> {
    private List<AppInfo> mApps;
    private Context mContext;
    private CheckListener mCheckListener;
    private ItemListener mItemListener;
    private Picasso mPicasso;

    public AppInfoAdapter(Context context, List<AppInfo> apps) {
        super(apps);
        mApps = apps;
        mContext = context;
        // Picasso comes from the application component, so all rows share one image loader.
        mPicasso = TaskManagerApp.getAppComponent(context).picasso();
    }

    public void addCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }

    public void addItemListener(ItemListener listener) {
        mItemListener = listener;
    }

    @Override
    public BindingViewHolder<ViewAppDetailItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewAppDetailItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_app_detail_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewAppDetailItemBinding> holder, final int position) {
        final AppInfo app = mApps.get(position);
        final ViewAppDetailItemBinding binding = holder.getBinding();
        // The entry's drawable is set immediately, so the row has an icon before the Picasso load
        // below completes into the same view.
        binding.icon.setImageDrawable(app.getIcon());
        binding.title.setText(app.getName());
        binding.size.setText(app.getSizeText());
        binding.update.setText(app.getUpdate());
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    // The listener receives the icon view as well as the position.
                    mItemListener.onItemClick(binding.icon, position);
                }
            }
        });

        // The position is captured as final in these listeners, so it stays correct only until the
        // list changes and the rows are rebound.
        mPicasso.load(Uri.parse("package_name:" + app.getPackageName())).into(binding.icon);

        // isChecked is captured at bind time, so the click handler reports the selection state
        // from before this click. A rebind, such as one triggered by toggleSelection, refreshes
        // the captured value.
        final boolean isChecked = isSelected(position);
        binding.check.setChecked(isChecked);
        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckListener != null) {
                    mCheckListener.onChecked(position, isChecked);
                }
            }
        });
    }
}
