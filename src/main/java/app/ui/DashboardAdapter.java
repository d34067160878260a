/*
 * Shows a list of DashboardMenu cards, each with title, subtitle, icon and background, and reports
 * a tap as the tapped menu's title to an optional OnMenuClickListener. Each card view is held by
 * the nested DashboardViewHolder, which keeps the binding made in onCreateViewHolder;
 * onBindViewHolder casts it back to CardItemBaseBinding, which holds because only that binding is
 * ever created.
 */
package app.ui;

import app.databinding.CardItemBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.model.entries.DashboardMenu;

import java.util.List;

/**
 * Adapter to help bind data to the view in the Recycler view.
 */
public class DashboardAdapter extends
        RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder<ViewDataBinding>>
{

    private Context context;
    private OnMenuClickListener listener;
    private List<DashboardMenu> menus;

    public DashboardAdapter(Context context, List<DashboardMenu> menus) {
        this.menus = menus;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all rows share one view type and one
        // layout.
        return 2;
    }

    public interface OnMenuClickListener {
        void onMenuClick(View view, String item);
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(
            final DashboardViewHolder<ViewDataBinding> holder,
            int position)
    {
        DashboardMenu model = menus.get(position);
        // The cast holds because onCreateViewHolder creates only CardItemBaseBinding holders.
        final CardItemBaseBinding binding = (CardItemBaseBinding)holder.getBinding();

        binding.title.setText(model.getTitle());
        binding.subtitle.setText(model.getSubtitle());
        binding.icon.setImageDrawable(model.getIcon());
        binding.background.setBackgroundResource(model.getBackground());

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The position is read at tap time rather than bind time, so the reported
                    // title follows the row's current place even if items moved without a rebind.
                    int index = holder.getAdapterPosition();
                    DashboardMenu model = menus.get(index);
                    listener.onMenuClick(binding.icon, model.getTitle());
                }
            }
        });
    }

    @Override
    public DashboardViewHolder<ViewDataBinding> onCreateViewHolder(
            ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardItemBaseBinding binding = DataBindingUtil.inflate(inflater,R.layout.view_dashboard_item,
                parent, false);

        return new DashboardViewHolder<>(binding);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the type
     * parameter lets it hold any binding type.
     */
    public class DashboardViewHolder<T extends ViewDataBinding>
            extends RecyclerView.ViewHolder
    {

        final T binding;

        public DashboardViewHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public T getBinding() {
            return binding;
        }
    }
}
