/*
 * Shows a promotion card with an icon, title and subtitle inside an indefinite Snackbar attached
 * to a given view, and reports shown, close and open events through an optional Callback. The
 * constructor that takes a context and a display view inflates the layout and places this view
 * inside the Snackbar's layout. The XML constructors only inflate the layout. Tapping the close
 * icon notifies the callback and dismisses the Snackbar, while tapping anywhere else on the card
 * only notifies it.
 */
package com.zallalix.appcontroller.widget;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalix.appcontroller.R;
import com.squareup.picasso.Picasso;

public class PromotionView extends RelativeLayout {

    private Callback mCallback;

    private LayoutInflater mInflater;
    private View mView;

    private ImageView mHide;
    private ImageView mIcon;
    private TextView mTitle;
    private TextView mSubtitle;

    private Snackbar mSnackbar;
    private Snackbar.SnackbarLayout mSnackLayout;
    private View mDisplayView;

    public interface Callback {
        void onPromotionViewLoaded();

        void onPromotionViewClose();

        void onPromotionViewOpen();
    }

    /**
     * Only this constructor creates the Snackbar; with the other constructors show, hide and
     * setPromotionViewColor do nothing.
     */
    public PromotionView(Context context, View displayView) {
        super(context);
        mDisplayView = displayView;
        mInflater = LayoutInflater.from(context);
        init();
        // LENGTH_INDEFINITE keeps the Snackbar up until hide or the close icon dismisses it.
        mSnackbar = Snackbar.make(mDisplayView, "", Snackbar.LENGTH_INDEFINITE);
        mSnackLayout = (Snackbar.SnackbarLayout) mSnackbar.getView();
        // Adding this view to the Snackbar's own layout is what makes the card appear inside the
        // Snackbar.
        mSnackLayout.addView(this);
    }

    public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public PromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the returned view is this layout itself, so the click
        // listener below covers the whole card.
        mView = mInflater.inflate(R.layout.ac_view_promtion, this, true);
        mTitle = (TextView) mView.findViewById(R.id.ac_promotion_view_title);
        mSubtitle = (TextView) mView.findViewById(R.id.ac_promotion_view_subtitle);
        mHide = (ImageView) mView.findViewById(R.id.ac_promotion_view_disable);
        mIcon = (ImageView) mView.findViewById(R.id.ac_promotion_view_icon);
        mHide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onPromotionViewClose();
                }
                hide();
            }
        });

        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onPromotionViewOpen();
                }
            }
        });

    }

    public void setIconUrl(String url) {
        // Picasso.with uses the shared singleton, and the image loads asynchronously into the
        // icon.
        Picasso.with(getContext()).load(url).into(mIcon);
    }

    public void setPromotionViewColor(int color) {
        // The color is applied to the Snackbar container rather than this view, so the whole bar
        // takes it.
        if (mSnackLayout != null) {
            mSnackLayout.setBackgroundColor(color);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        mSubtitle.setText(subTitle);
    }

    public void show() {
        if (mSnackbar == null) {
            return;
        }
        mSnackbar.show();
        // The shown callback is registered right after show; each call registers a new callback,
        // replacing the previous one.
        mSnackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
                if (mCallback != null) {
                    mCallback.onPromotionViewLoaded();
                }
            }
        });
    }

    public void hide() {
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }
}
