/*
 * Shows a dialog that totals the cache held by installed apps, lets the user delete it, and
 * reports how much was freed. refresh() runs when the view is created. It loads installed
 * applications, appends each emitted CacheInfo to mCacheInfos and, after a 1000 ms delay, stores
 * the total cache size as the baseline. The delete button passes the collected list to the
 * terminator model, reads the total again and hands both sizes to displayResult. A
 * ClearCacheListener given to show() is told when a delete completes and when the close button is
 * pressed.
 */
package com.belsania.kh.taskmanager.ui.fragment.dialog;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.zallalix.appcontroller.widget.AdsBannerView;
import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.ui.widget.CircleNumberView;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuickCacheDialog extends DialogFragment {
    public final static String TAG = QuickBoostDialog.class.getName();

    private View mActionButton;
    /**
     * Filled by refresh() as CacheInfo entries arrive and passed whole to
     * deleteApplicationCacheFiles; it is created in onCreate, and a later refresh() appends to it
     * without clearing it.
     */
    private List<CacheInfo> mCacheInfos;
    private ClearCacheListener mClearCacheListener;
    private CircleNumberView mCircleNumberView;
    /**
     * Total cache size stored by refresh() before deleting, the baseline compared in
     * displayResult.
     */
    private long mLastCacheSize;
    private ProgressBar mProgressBar;
    private AdsBannerView mAdsBannerView;
    private TextView mTextInfo;

    /**
     * Assigned by QuickCacheDialog_MembersInjector through the app component's inject call in
     * onCreate.
     */
    @Inject TaskScannerModel mTaskScannerModel;
    @Inject TerminatorModel mTerminatorModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskManagerApp.getAppComponent(getContext()).inject(this);
        // The list is created after injection and before refresh() in onViewCreated adds to it.
        mCacheInfos = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent background so only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_quick_cache, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCircleNumberView = (CircleNumberView) view.findViewById(R.id.circle_view);
        mTextInfo = (TextView) view.findViewById(R.id.info);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        mAdsBannerView = (AdsBannerView) view.findViewById(R.id.admobLayout);
        mAdsBannerView.setAdSize(AdSize.BANNER);
        mActionButton = view.findViewById(R.id.cache);
        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled first so another tap cannot start a second delete while
                // this one runs.
                mActionButton.setEnabled(false);
                mProgressBar.setVisibility(View.VISIBLE);
                mCircleNumberView.setVisibility(View.INVISIBLE);
                mTextInfo.setText(getString(R.string.removing));

                // The steps are nested: delete the collected entries, read the total cache size
                // again, then compare it with the baseline.
                mTerminatorModel.deleteApplicationCacheFiles(mCacheInfos, 1)
                        .subscribe(new SimpleObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                mTaskScannerModel.getTotalCacheSize().subscribe(new SimpleObserver<Long>() {
                                    @Override
                                    public void onNext(Long size) {
                                        // The listener hears of completion after displayResult
                                        // returns, including when displayResult returned early or
                                        // started refresh() again.
                                        displayResult(mLastCacheSize, size);
                                        if(mClearCacheListener != null) {
                                            mClearCacheListener.onClearCacheCompleted();
                                        }
                                    }
                                });
                            }
                        });
            }
        });

        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same handling as in QuickBoostDialog.close(): dismiss only while visible, print
                // an IllegalStateException, and call onClose in every case.
                try {
                    if(isVisible()) {
                        dismiss();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if(mClearCacheListener != null) {
                    mClearCacheListener.onClose();
                }
            }
        });

        refresh();
    }

    /**
     * Turns a Unicode code point into a String; code points above 0xFFFF become a surrogate pair
     * of two chars, and Character.toChars throws IllegalArgumentException for an invalid code
     * point.
     */
    public String getEmijoByUnicode(int unicode ){
        return new String(Character.toChars(unicode));
    }

    private void refresh() {
        mTextInfo.setText(getString(R.string.loading));
        mProgressBar.setVisibility(View.VISIBLE);
        mCircleNumberView.setVisibility(View.INVISIBLE);
        // getCaches emits one CacheInfo per entry and each is appended; the total is read only in
        // onCompleted, once every entry has arrived.
        mTaskScannerModel.loadInstalledApplications().subscribe(new SimpleObserver<List<ApplicationInfo>>() {
            @Override
            public void onNext(List<ApplicationInfo> applicationInfos) {
                mTaskScannerModel.getCaches(applicationInfos).subscribe(new SimpleObserver<CacheInfo>() {
                    @Override
                    public void onNext(CacheInfo cacheInfo) {
                        mCacheInfos.add(cacheInfo);
                    }

                    @Override
                    public void onCompleted() {
                        // The total is read after a 1000 ms delay, using a Handler created in
                        // onCompleted.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTaskScannerModel.getTotalCacheSize().subscribe(new SimpleObserver<Long>() {
                                    @Override
                                    public void onNext(Long size) {
                                        // A scan that ends after the dialog is closed has no
                                        // views or strings left to show.
                                        if (!isAdded()) {
                                            return;
                                        }
                                        mProgressBar.setVisibility(View.GONE);
                                        mLastCacheSize = size;
                                        // A positive total offers the delete button. Zero goes
                                        // through displayResult with equal sizes, which shows 0
                                        // freed, and showInfoOnly then replaces the text with the
                                        // no-cache message while the dialog is visible.
                                        if(size > 0) {
                                            displayCacheSize(size);
                                        } else {
                                            displayResult(mLastCacheSize, size);
                                            showInfoOnly(getString(R.string.info_no_cache_file));
                                        }
                                    }
                                });
                            }
                        }, 1000);
                    }
                });
            }
        });
    }

    /**
     * Runs only while the dialog is visible; it puts a formatted zero in the circle, shows the
     * given text and hides progress and the button.
     */
    private void showInfoOnly(String text) {
        if(isVisible()) {
            String cacheSize = Formatter.formatShortFileSize(getContext(), 0);
            mCircleNumberView.setTextAmount(cacheSize);
            mCircleNumberView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTextInfo.setText(text);
            mActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the scanned total in the circle with a prompt and reveals the delete button; there is
     * no isAdded or isVisible check here, so it depends on the check made in refresh().
     */
    private void displayCacheSize(long cacheSize) {
        String size = Formatter.formatShortFileSize(getContext(), cacheSize);
        mTextInfo.setText(getString(R.string.info_delete_unnecessary_files));

        mCircleNumberView.setTextAmount(size);
        mActionButton.setVisibility(View.VISIBLE);
        mCircleNumberView.setVisibility(View.VISIBLE);
    }

    private void displayResult(long lastCacheSize, long currentCacheSize) {
        // A delete that ends after the dialog is closed shows nothing.
        if (!isAdded()) {
            return;
        }
        // After a successful delete, current is expected to be at most last. A drop or no change
        // shows the difference as the freed amount and current as what is left: 50 MB to 10 MB
        // reports 40 MB freed. A growth triggers refresh() again.
        long cacheCleaned = currentCacheSize - lastCacheSize;
        if(cacheCleaned <= 0) {
            // The circle shows the size that is left, not the freed amount.
            String cacheSize = Formatter.formatShortFileSize(getContext(), currentCacheSize);
            mCircleNumberView.setTextAmount(cacheSize);
            mProgressBar.setVisibility(View.GONE);
            mCircleNumberView.setVisibility(View.VISIBLE);

            String freedSpace = Formatter.formatShortFileSize(getContext(), -cacheCleaned);
            mTextInfo.setText(getString(R.string.memory_boost_result_format, freedSpace));
            mActionButton.setVisibility(View.GONE);

        } else {
            // Growth starts a new scan, which appends to mCacheInfos and replaces mLastCacheSize
            // when it finishes.
            refresh();
        }
    }

    /**
     * The listener is stored before super.show; any exception from showing is printed and
     * swallowed, and the listener stays set.
     */
    public void show(FragmentManager fragmentManager, ClearCacheListener listener) {
        mClearCacheListener = listener;
        try {
            super.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here onClose comes only from the close button, and onClearCacheCompleted comes after each
     * delete's second size reading.
     */
    public interface ClearCacheListener {
        void onClose();
        void onClearCacheCompleted();
    }
}
