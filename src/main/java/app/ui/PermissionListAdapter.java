/*
 * Binds each PermissionInfo entry to a view_permission_item row showing its icon, name and
 * description, with no click handling. The item view is inflated directly, and its data binding is
 * attached afterwards in the holder's constructor.
 */
package app.ui;

import app.databinding.ListItemBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.model.entries.PermissionInfo;

import java.util.List;

/**
 * This adapter connects the data to our view that will be shown in the list.
 */
public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {

    private Context context;
    private List<PermissionInfo> permissions;

    public PermissionListAdapter(Context context, List<PermissionInfo> permissions){
        this.permissions = permissions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {

        // All three fields are set on every bind, so a recycled row shows only this entry's
        // values.
        PermissionInfo permissionInfo = permissions.get(position);

        // Bind the values.
        holder.getBinding().icon.setImageDrawable(permissionInfo.icon);
        holder.getBinding().name.setText(permissionInfo.name);
        holder.getBinding().description.setText(permissionInfo.desc);
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_permission_item, parent, false);

        return new PermissionViewHolder(itemView);
    }

   public class PermissionViewHolder extends RecyclerView.ViewHolder {

        protected ListItemBaseBinding binding;

        public PermissionViewHolder(View view) {
            super(view);
            // Attaches a binding to the view already inflated by onCreateViewHolder instead of
            // inflating through the binding class.
            binding = DataBindingUtil.bind(view);
        }

        public ListItemBaseBinding getBinding() {
            return binding;
        }
   }
}
