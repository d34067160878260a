/*
 * Binds each CacheInfo row to an inflated view_cache_item binding showing name, size, a checkbox
 * and a Picasso-loaded icon. The SelectableAdapter base gets the same list and keeps the selection
 * by position; this class only copies that state into the checkbox and forwards taps to optional
 * check and item listeners.
 */
package app.ui;

import app.databinding.SelectableItemBaseBinding;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;

/**
 * An adapter which helps bind data to the view in the list.
 */
public class CacheListAdapter extends SelectableAdapter<CacheInfo,
                        BindingViewHolder<SelectableItemBaseBinding>> {

    private Picasso picasso;
    private List<CacheInfo> caches;
    private CheckListener checkListener;
    private ItemListener clickListener;


    /**
     * Create a new instance of this adapter.
     * @param context context of the activity.
     * @param caches list of data to be shown.
     */
    public CacheListAdapter(Context context, List<CacheInfo> caches) {
        // Sharing one list with the base class keeps selection positions and bound rows aligned.
        super(caches);
        this.caches = caches;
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
            final BindingViewHolder<SelectableItemBaseBinding> holder,
            final int position)
    {
        CacheInfo cache = caches.get(position);
        final SelectableItemBaseBinding binding = holder.getBinding();

        // Show name & size
        binding.title.setText(cache.getName());
        binding.size.setText(cache.getSizeText());

        // Check event listener.
        binding.check.setChecked(isSelected(position));
        // The checked state was just set from the base selection; the handler reports the state
        // after the tap toggled the box and does not change the selection itself.
        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkListener != null)
                    checkListener.onChecked(position, binding.check.isChecked());
            }
        });

        // Item click listener.
        binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item taps come from the item view rather than the root, and pass the icon view
                // together with the bound position.
                if (clickListener != null)
                    clickListener.onItemClick(binding.icon, position);
            }
        });

        // The icon is requested on every bind with a URI made of the "package_name:" prefix and
        // the package name; loading into the same view lets Picasso drop a request left from the
        // view's earlier row.
        picasso.load(Uri.parse("package_name:"
                + cache.getPackageName()))
                .into(binding.icon);
    }

    @Override
    public BindingViewHolder<SelectableItemBaseBinding> onCreateViewHolder(
            ViewGroup parent, int viewType)
    {
        // Inflated without attaching; RecyclerView attaches the item view when it lays out the
        // row.
        SelectableItemBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.view_cache_item,
                parent,
                false);
        return new BindingViewHolder<>(binding);
    }

}
