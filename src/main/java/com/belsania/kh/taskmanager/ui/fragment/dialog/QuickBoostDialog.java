/*
 * Shows a dialog that finds which apps are running and how much memory is in use, lets the user
 * end those apps, and then reports how far memory use dropped. refresh() runs when the view is
 * created. It gathers running package names on an io thread, keeps them in a shared set with the
 * in-use reading, and shows used against total. The boost button passes that set to the terminator
 * model, reads memory again and, after a delay, compares the new reading with the stored one. A
 * BoostListener given to show() hears of completion and closing, and the three models are injected
 * in onCreate before any of this runs.
 */
package com.belsania.kh.taskmanager.ui.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdSize;
import com.zallalix.appcontroller.widget.AdsBannerView;
import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.ui.widget.CircleNumberView;
import com.belsania.kh.taskmanager.util.PermissionUtil;
import com.belsania.kh.taskmanager.util.Util;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickBoostDialog extends DialogFragment {
    /**
     * Fragment tag passed to super.show, taken from the full class name.
     */
    public static final String TAG = QuickBoostDialog.class.getName();
    private View mActionButton;
    private ProgressBar mProgressBar;
    private TextView mTextInfo;

    /**
     * Package names collected by refresh(); each refresh adds to it, the set drops duplicates, and
     * the boost button hands the whole set to killAllAppProcesses.
     */
    private Set<String> mRunningPackageName = new HashSet<>();
    /**
     * Set in show() and may stay null, so every call on it is null-checked.
     */
    private BoostListener mBoostListener;
    /**
     * In-use memory read by refresh() before boosting, used as the baseline in displayResult; it
     * stays 0 until that read arrives, and a boost measured against 0 gives a non-positive
     * difference, so the running fine text shows.
     */
    private long mLastMemoryUsed;
    private CircleNumberView mCircleNumberView;
    private AdsBannerView mAdsBannerView;

    /**
     * Assigned by QuickBoostDialog_MembersInjector through the app component in onCreate; package
     * visibility lets that class write these fields directly.
     */
    @Inject RunningProcessModel mRunningProcessModel;
    @Inject TerminatorModel mTerminatorModel;
    @Inject TaskScannerModel mTaskScannerModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, because the click handler and
        // refresh() there use the models.
        TaskManagerApp.getAppComponent(getContext()).injectQuickBoostDialog(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the dialog's content is set from the view returned
        // here; the transparent background lets only the inflated layout show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_quick_boost, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextInfo = view.findViewById(R.id.info);
        mProgressBar = view.findViewById(R.id.progress);
        mCircleNumberView = view.findViewById(R.id.circle_view);
        mActionButton = view.findViewById(R.id.boost);
        mAdsBannerView = view.findViewById(R.id.admobLayout);
        mAdsBannerView.setAdSize(AdSize.BANNER);

        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops a second tap from starting another kill while
                // this one runs; progress replaces the number until the result appears.
                mActionButton.setEnabled(false);
                mProgressBar.setVisibility(View.VISIBLE);
                mCircleNumberView.setVisibility(View.INVISIBLE);
                mTextInfo.setText(getString(R.string.boosting));
                // The steps are nested so each starts from the previous onNext: kill the collected
                // packages, take a fresh memory reading, then show the result after 2000 ms.
                mTerminatorModel.killAllAppProcesses(mRunningPackageName).subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean killed) {
                        mTaskScannerModel.getMemoryUsed().subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(final Long currentMemoryUsed) {
                                // The listener is told of completion after the delay even when
                                // displayResult skips its work because the dialog is no longer
                                // visible.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        displayResult(mLastMemoryUsed, currentMemoryUsed);
                                        if(mBoostListener != null) {
                                            mBoostListener.onBoostCompleted();
                                        }
                                    }
                                }, 2000L);
                            }
                        });
                    }
                });
            }
        });

        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // refresh() runs last so every view field above is set before it writes to them.
        refresh();
    }

    /**
     * Dismisses only while visible and prints an IllegalStateException from dismiss() instead of
     * letting it escape; onClose reaches the listener in every case, even when nothing was
     * dismissed.
     */
    private void close() {
        try {
            if(isVisible()) {
                dismiss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if(mBoostListener != null) {
            mBoostListener.onClose();
        }
    }

    /**
     * Leaves the text as the only visible content by hiding progress, number, button and banner;
     * used when a boost freed nothing.
     */
    private void showInfoOnly(String text) {
        mProgressBar.setVisibility(View.GONE);
        mCircleNumberView.setVisibility(View.GONE);
        mActionButton.setVisibility(View.GONE);
        mAdsBannerView.hide();
        mTextInfo.setText(text);
    }

    /**
     * Public so a host can reload the reading; it shows the loading state, then one of three
     * outcomes depending on the package names found.
     */
    public void refresh() {
        mTextInfo.setText(getString(R.string.loading));
        mProgressBar.setVisibility(View.VISIBLE);
        mCircleNumberView.setVisibility(View.INVISIBLE);
        // Only this query is moved to an io thread and observed on the main thread, so the Toasts,
        // startActivity and view updates in onNext run on the main thread.
        mRunningProcessModel.getRunningAppsPackageName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Set<String>>() {
                    @Override
                    public void onNext(Set<String> packageNames) {
                        // With names found, the reading order is used memory, stored as the boost
                        // baseline, then total memory, then displayUsage.
                        if (packageNames != null && packageNames.size() > 0) {
                            mRunningPackageName.addAll(packageNames);
                            mTaskScannerModel.getMemoryUsed().subscribe(new SimpleObserver<Long>() {
                                @Override
                                public void onNext(final Long memoryUsed) {
                                    mLastMemoryUsed = memoryUsed;
                                    mTaskScannerModel.getMemoryTotal().subscribe(new SimpleObserver<Long>() {
                                        @Override
                                        public void onNext(final Long totalSize) {
                                            displayUsage(memoryUsed, totalSize);
                                        }
                                    });
                                }
                            });
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                && !PermissionUtil.isPermissionUsageStateEnabled(getContext())) {
                            // Reached when no names came back on Android N or later and usage
                            // access is not granted: the user is sent to the usage access settings
                            // screen and the dialog closes.
                            Toast.makeText(getContext(), getString(R.string.info_permission_not_grant),
                                    Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                            close();
                        } else {
                            // No names and no missing permission means there is nothing to boost;
                            // close() runs only while getFragmentManager() still returns a
                            // manager.
                            Toast.makeText(getContext(), getString(R.string.info_running_fine),
                                    Toast.LENGTH_SHORT).show();
                            if(getFragmentManager() != null) {
                                close();
                            }
                        }
                    }
                });
    }

    private void displayResult(long lastMemoryUsed, long currentMemoryUsed) {
        // Skips everything unless the dialog is visible, since the delayed boost result can arrive
        // after the dialog was closed.
        if (isVisible()) {
            // The result is last minus current, the memory freed. For example, 1500 MB before and
            // 1200 MB after gives 300; no drop counts as running fine.
            long memorySize = lastMemoryUsed - currentMemoryUsed;
            if (memorySize <= 0) {
                showInfoOnly(getString(R.string.info_running_fine));
            } else {
                // The circle shows the memory still in use after the boost while the text shows
                // the freed amount, so 1500 MB down to 1200 MB puts 1200 MB in the circle and 300
                // MB in the text.
                String usedSize = Formatter.formatShortFileSize(getContext(), currentMemoryUsed);

                mCircleNumberView.setTextAmount(usedSize);
                mProgressBar.setVisibility(View.GONE);
                mCircleNumberView.setVisibility(View.VISIBLE);

                String result = Formatter.formatShortFileSize(getContext(), memorySize);
                mTextInfo.setText(getString(R.string.memory_boost_result_format, result));
                mActionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only total is rounded through Util.getExactMemorySize.
     */
    private void displayUsage(final long used, final long total) {
        // The values appear after a 1000 ms delay, and only if the dialog is still visible when
        // the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isVisible()) {
                    String totalSize = Formatter.formatShortFileSize(getContext(), Util.getExactMemorySize(total));
                    String usedSize = Formatter.formatShortFileSize(getContext(), used);

                    // The formatted usage line is upper-cased before display, and the circle
                    // repeats the used amount.
                    mTextInfo.setText(getString(R.string.memory_usage_format, usedSize, totalSize).toUpperCase());
                    mCircleNumberView.setTextAmount(usedSize);

                    mProgressBar.setVisibility(View.GONE);
                    mCircleNumberView.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    /**
     * The listener is stored before super.show so it is in place for the callbacks that follow;
     * any exception from showing is printed and swallowed, and the listener stays set.
     */
    public void show(FragmentManager fragmentManager, BoostListener listener) {
        mBoostListener = listener;
        try{
            super.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onClose comes from close() and from onCancel; onBoostCompleted comes once per finished
     * boost, after the delayed result.
     */
    public interface BoostListener {
        void onClose();
        void onBoostCompleted();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(mBoostListener != null) {
            mBoostListener.onClose();
        }
    }
}
