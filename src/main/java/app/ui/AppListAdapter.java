/*
 * Binds each AppInfo row of an apps list to an inflated view_app_detail_item binding and forwards
 * item and checkbox taps to optional listeners. The SelectableAdapter base gets the same list and
 * holds the selection by position, and each bind copies that state into the row's checkbox. The
 * click handlers read the listener fields when tapped, so a listener set after binding is still
 * used.
 */
package app.ui;

import app.databinding.UpdateItemBaseBinding;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;

/**
 * An adapter which controls the view bindings and events of apps list.
 */
public class AppListAdapter extends SelectableAdapter<AppInfo,
                            BindingViewHolder<UpdateItemBaseBinding>>
{

    private Picasso picasso;
    private Context context;
    private List<AppInfo> apps;
    private CheckListener checkListener;
    private ItemListener clickListener;

    /**
     * Returns an instance of this class.
     * @param context context of the activity.
     * @param apps list of data to be shown.
     */
    public AppListAdapter(Context context, List<AppInfo> apps) {
        // The base class keeps this list for its item count and selected-item lookups, so its
        // positions match the ones bound here.
        super(apps);
        this.apps = apps;
        this.context = context;
        // A single Picasso instance from the application object, used for every row icon.
        this.picasso = TaskManagerApp.get(context).getPicasso();
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setClickListener(ItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void  onBindViewHolder(
            final BindingViewHolder<UpdateItemBaseBinding> holder,
            final int position)
    {
        AppInfo app = apps.get(position);
        final UpdateItemBaseBinding binding = holder.getBinding();

        // Show the app details.
        binding.icon.setImageDrawable(app.getIcon());
        binding.title.setText(app.getName());
        binding.size.setText(app.getSizeText());
        binding.update.setText(app.getUpdate());

        // Set click events.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets a row be tapped before a listener is set; the row's icon
                // view is passed along with the bound position.
                if (clickListener != null)
                    clickListener.onItemClick(binding.icon, position);
            }
        });

        // Load app icon via Picasso
        picasso.load(Uri.parse("package_name:" + app.getPackageName()))
                .into(binding.icon);

        // Check box event listener.
        final boolean checked = isSelected(position);
        // Set on every bind from the base selection, so a recycled checkbox shows this row's state
        // and not the previous row's.
        binding.check.setChecked(checked);
        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box, so the listener gets the new state; the
                // adapter's own selection is left unchanged here.
                if (checkListener != null)
                    checkListener.onChecked(position, binding.check.isChecked());
            }
        });
    }

    @Override
    public BindingViewHolder<UpdateItemBaseBinding> onCreateViewHolder(
            ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent, because RecyclerView adds the item view itself.
        UpdateItemBaseBinding binding = DataBindingUtil.inflate
                (inflater, R.layout.view_app_detail_item, parent, false);

        return new BindingViewHolder<>(binding);
    }
}
