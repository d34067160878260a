/*
 * Lists PermissionInfo entries in a RecyclerView with one row type, each row showing an entry's
 * icon, name and description. onCreateViewHolder inflates the row layout and the holder attaches a
 * data binding to it. onBindViewHolder then fills that binding from the entry at the same
 * position.
 */
package com.belsania.kh.taskmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.databinding.ViewPermissionItemBinding;
import com.belsania.kh.taskmanager.model.entries.PermissionInfo;

import java.util.List;

public class PermissionInfoAdapter extends RecyclerView.Adapter<PermissionInfoAdapter.CustomViewHolder> {
    private List<PermissionInfo> mPermissionInfos;
    private Context mContext;

    public PermissionInfoAdapter(Context context, List<PermissionInfo> permissionInfos) {
        this.mPermissionInfos = permissionInfos;
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_permission_item, parent, false);

        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Positions map one to one onto mPermissionInfos, with no header row, so position n shows
        // element n.
        PermissionInfo permissionInfo = mPermissionInfos.get(position);
        holder.getBinding().icon.setImageDrawable(permissionInfo.icon);
        holder.getBinding().name.setText(permissionInfo.name);
        holder.getBinding().desc.setText(permissionInfo.desc);
    }

    @Override
    public int getItemCount() {
        return mPermissionInfos.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ViewPermissionItemBinding mBinding;

        public CustomViewHolder(View view) {
            super(view);
            // The binding is attached to the already inflated view once per holder, so rebinding a
            // recycled row reuses the same binding object.
            mBinding = DataBindingUtil.bind(view);
        }

        public ViewPermissionItemBinding getBinding() {
            return mBinding;
        }
    }
}
