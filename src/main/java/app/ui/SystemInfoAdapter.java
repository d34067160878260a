/*
 * Binds each SystemInfo entry to a view_info_item row of icon, name and value, and can tint the
 * value text. The holder looks up its views once and keeps the value view's original text colors,
 * so onBindViewHolder can restore them for entries that have no color of their own.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.model.entries.SystemInfo;

import java.util.List;

/**
 * This adapter connects the data to our view that will be shown in the list.
 */
public class SystemInfoAdapter extends
        RecyclerView.Adapter<SystemInfoAdapter.SystemInfoViewHolder>
{
    private Context context;
    private List<SystemInfo> infos;

    public SystemInfoAdapter(Context context, List<SystemInfo> infos) {
        this.infos = infos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public void onBindViewHolder(SystemInfoViewHolder holder, int position) {

        // The views were found once in the holder, so a bind only sets values.
        SystemInfo systemInfo = infos.get(position);

        // Bind the values.
        holder.iconView.setImageDrawable(systemInfo.getIcon());
        holder.nameView.setText(systemInfo.getName());
        holder.valueView.setText(systemInfo.getValue());

        // -1 means no color; then the view gets back the layout's color, so a recycled view does
        // not keep the previous row's.
        if (systemInfo.getColor() != -1)  {
            // Any value other than -1, including 0, is applied as a color int.
            holder.valueView.setTextColor(systemInfo.getColor());
        } else {
            holder.valueView.setTextColor(holder.valueColors);
        }
    }

    @Override
    public SystemInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflated without attaching to the parent; RecyclerView attaches it.
        View itemView = inflater.inflate(R.layout.view_info_item, parent, false);

        return new SystemInfoViewHolder(itemView);
    }

    public class SystemInfoViewHolder extends RecyclerView.ViewHolder {

        protected ImageView iconView;
        protected TextView nameView;
        protected TextView valueView;
        protected ColorStateList valueColors;

        public SystemInfoViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.info_icon);
            nameView = view.findViewById(R.id.info_name);
            valueView = view.findViewById(R.id.info_value);
            // Captured right after inflation, before any bind changes it, so it keeps the layout's
            // own colors, including state-dependent ones.
            valueColors = valueView.getTextColors();
        }
    }
}
