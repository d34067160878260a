/*
 * Binds each ProcessInfo row to a view_process_item binding showing name, memory size, an optional
 * child-process count, a checkbox and a Picasso-loaded icon. The same list goes to the
 * SelectableAdapter base, which holds the selection by position, and each bind copies that state
 * into the checkbox. Item and checkbox taps go to optional listeners, which are read at tap time.
 * The context is kept to look up the plural string for the count.
 */
package app.ui;

import app.databinding.ProcessItemBinding;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;

/**
 * An adapter which controls the view bindings and events of process list.
 */
public class ProcessListAdapter extends SelectableAdapter<ProcessInfo,
                    BindingViewHolder<ProcessItemBinding>>{

    private Picasso picasso;
    private Context context;
    private List<ProcessInfo> processes;
    private CheckListener checkListener;
    private ItemListener clickListener;

    /**
     * Create a new instance of this adapter.
     * @param context context of the activity.
     * @param processes list of data to be shown.
     */
    public ProcessListAdapter(Context context, List<ProcessInfo> processes) {
        // Passing the list to the base class makes its counts and selected-item lookups use the
        // same rows as this adapter.
        super(processes);

        this.processes = processes;
        this.context = context;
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
            final BindingViewHolder<ProcessItemBinding> holder,
            final int position)
    {
        ProcessInfo process = processes.get(position);

        final ProcessItemBinding binding = holder.getBinding();
        binding.appTitle.setText(process.getName());
        binding.memorySize.setText(process.getSizeText());

        // The count is shown only when there are children; otherwise the text is cleared, so a
        // recycled view does not keep the previous row's count.
        if (process.hasChildren()) {
            // The plural form is chosen by the child count, and the same count fills the format;
            // with 3 children, getQuantityString picks the form for 3 and String.format puts 3
            // into it.
            int processesCount = process.getChildren().size();
            String processesFormat = context.getResources().
                    getQuantityString(R.plurals.processes, processesCount);

            binding.process.setText(
                    String.format(processesFormat, processesCount));
        } else {
            binding.process.setText(null);
        }

        // Item click event listener
        binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets a row be tapped before a listener is attached.
                if (clickListener != null)
                    clickListener.onItemClick(binding.icon, position);
            }
        });

        // Item checkbox event listener.
        final boolean checked = isSelected(position);
        // Set from the base selection on each bind, so a recycled checkbox shows this row's state.
        binding.check.setChecked(checked);

        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkListener != null) {
                    // Reports the state after the tap has toggled the box; changing the selection
                    // is left to the listener.
                    checkListener.onChecked(position, binding.check.isChecked());
                }
            }
        });
        // Loaded last, into this binding's icon view; Picasso replaces any request still pending
        // for that view from an earlier row.
        picasso.load(Uri.parse("package_name:"
                + process.getPackageName()))
                .into(binding.icon);
    }

    @Override
    public BindingViewHolder<ProcessItemBinding> onCreateViewHolder(
            ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent, because RecyclerView adds the view itself.
        ProcessItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.view_process_item, parent, false);

        return new BindingViewHolder<>(binding);
    }
}
