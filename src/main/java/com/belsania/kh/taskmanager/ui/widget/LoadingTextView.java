/*
 * Text view that replaces its text with a dot animation of one, two and then three dots, repeating
 * every 300 ms until stopped. One posted Runnable drives the cycle and posts itself again while
 * animating is true.
 */
package com.belsania.kh.taskmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoadingTextView extends TextView{

    private static String dotsShort = ".  ";
    private static String dotsMedium  = ".. ";
    private static String dotsLong = "...";
    private String originalText;
    private boolean animating = false;
    private int frameIndex = 0;
    /**
     * Delay between frames in milliseconds, the unit postDelayed takes.
     */
    private static int frameDelay = 300;

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only clears the flag; the pending Runnable sees it on its next run and stops reposting, so
     * the last frame stays shown.
     */
    public void stopAnimation() {
        animating = false;
    }

    public void startAnimation() {
        originalText = this.getText().toString();
        this.setText(dotsShort);
        animating = true;
        frameIndex = 0 ;

        // Trace: the start shows ".  " with index 0; at 300 ms ".. " and index 1; at 600 ms "..."
        // and index 2; at 900 ms ".  " and index back to 0.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(animating) {
                    if(frameIndex == 0) {
                        setText(dotsMedium);
                        frameIndex++;
                    }
                    else if(frameIndex == 1) {
                        setText(dotsLong);
                        frameIndex++;
                    }
                    else {
                        setText(dotsShort);
                        frameIndex = 0;
                    }

                    postDelayed(this, frameDelay);
                }

            }
        }, frameDelay);
    }

}
