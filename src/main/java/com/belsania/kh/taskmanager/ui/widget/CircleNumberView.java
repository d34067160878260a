/*
 * Compound view that inflates view_circle_number into itself and shows two labels, an info text
 * and an amount text. Their first values come from the textInfo and textAmount XML attributes, and
 * the setters store new text and push it to the matching label.
 */
package com.belsania.kh.taskmanager.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avrilapp.appskiller.R;

public class CircleNumberView extends RelativeLayout {

    private TextView infoView;
    private TextView amountView;
    private RelativeLayout progressLayout;

    private String infoText = "";
    private String amountText = "";

    /**
     * The only constructor takes attributes, so the view is built from layout XML.
     */
    public CircleNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // A missing attribute returns null, which shows as empty text.
        TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleNumberView, 0, 0);
        try {
            infoText = styles.getString(R.styleable.CircleNumberView_textInfo);
            amountText = styles.getString(R.styleable.CircleNumberView_textAmount);
        } finally {
            // Recycling in finally returns the attribute array even if a read throws.
            styles.recycle();
        }
        // With this view as the root, the layout's children attach directly here, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_circle_number, this);

        infoView = findViewById(R.id.progress_info);
        infoView.setText(infoText);

        amountView = findViewById(R.id.progress_text);
        amountView.setText(amountText);

        progressLayout = findViewById(R.id.progress_layout);
    }

    public void setTextAmount(String amount) {
        this.amountText = amount;
        if (amountView != null) {
            amountView.setText(amount);
        }
    }

    public void setTextInfo(String info) {
        this.infoText = info;
        if (infoView != null) {
            infoView.setText(info);
        }
    }
}
