/*
 * Shows ProcessInfo entries as selectable rows with name, memory size, child process count, a
 * checkbox and an icon loaded through the app's shared Picasso instance. The list goes to
 * BaseSelectionAdapter and is also kept here, and rows are bound by position into it. isSelected
 * from the base class drives each checkbox. Row and checkbox taps go to separately set listeners,
 * which are read at click time. remove drops an entry and notifies the RecyclerView.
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
import com.belsania.kh.taskmanager.databinding.ViewProcessItemBinding;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.belsania.kh.taskmanager.util.listener.CheckListener;
import com.belsania.kh.taskmanager.util.listener.ItemListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProcessInfoAdapter extends BaseSelectionAdapter<ProcessInfo, BindingViewHolder<ViewProcessItemBinding>> {
    private List<ProcessInfo> mProcess;
    private Context mContext;
    private ItemListener mItemListener;
    private CheckListener mCheckListener;

    private Picasso mPicasso;

    public ProcessInfoAdapter(Context context, List<ProcessInfo> process) {
        super(process);
        this.mProcess = process;
        this.mContext = context;
        mPicasso = TaskManagerApp.getAppComponent(context).picasso();
    }

    public void addItemListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    public void addCheckListener(CheckListener listener) {
        this.mCheckListener = listener;
    }

    @Override
    public BindingViewHolder<ViewProcessItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewProcessItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_process_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<ViewProcessItemBinding> holder, final int pos) {
        ProcessInfo app = mProcess.get(pos);

        final ViewProcessItemBinding binding = holder.getBinding();
        binding.appTitle.setText(app.getName());
        binding.memorySize.setText(app.getSizeText());

        // The process count text is only set when there are children; otherwise it is cleared, so
        // a recycled row does not keep the text it showed before.
        if (app.hasChildren()) {
            int numberOfProcess = app.getChildren().size();
            // getQuantityString picks the plural form for the count, and String.format inserts the
            // number; with 3 children, 3 both selects the form and fills it.
            String numberOfProcessFormat = mContext.getResources().getQuantityString(R.plurals.processes, numberOfProcess);
            binding.process.setText(String.format(numberOfProcessFormat, numberOfProcess));
        } else {
            binding.process.setText("");
        }

        binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onItemClick(binding.icon, pos);
                }
            }
        });

        // Captured at bind time, so the check listener reports the state the row had before this
        // click, not the toggled one.
        final boolean isChecked = this.isSelected(pos);
        binding.check.setChecked(isChecked);
        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckListener != null) {
                    mCheckListener.onChecked(pos, isChecked);
                }
            }
        });

        // The icon is requested with a URI of the form package_name:<package name>, built from the
        // entry's package name.
        mPicasso.load(Uri.parse("package_name:" + app.getPackageName()))
                .into(binding.icon);
    }

    public void remove(int index) {
        // Out-of-range indexes, including any index on an empty list, are ignored without error.
        if (index >= 0 && index < mProcess.size()) {
            this.mProcess.remove(index);
            notifyItemRemoved(index);
            // Later rows are re-notified so they rebind and their click listeners capture their
            // shifted positions.
            notifyItemRangeChanged(index, mProcess.size());
        }
    }
}
