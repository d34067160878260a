/*
 * Keeps a TextPaint configured from a TextStyle and caches the measured width of text drawn with
 * it, notifying a weakly held delegate when the style or font changes. h() applies a new style to
 * the paint, reading the delegate's drawable state between preparing and updating the paint. Both
 * the font callback and h() set the dirty flag d, so the next f() call measures again instead of
 * returning the cached width.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import appearance.FontCallback;
import appearance.TextStyle;

import java.lang.ref.WeakReference;

public class n_2 {
  // current text style
  private TextStyle f;
  // cached text width
  private float c;
  // cached width must be measured again
  private boolean d;
  // delegate
  private WeakReference<b_2> e;
  /**
   * A font can finish loading later: a failure or a non-fallback typeface marks the width dirty
   * and asks the delegate to refresh, while a fallback load leaves the cache alone.
   */
  private final FontCallback b = new FontCallback() {
    @Override
    public void onFailed(int reason) {
      n_2.this.d = true;
      b_2 delegate = n_2.this.e.get();
      if (delegate != null) {
        delegate.a();
      }
    }

    @Override
    public void onLoaded(Typeface typeface, boolean fallback) {
      if (!fallback) {
        n_2.this.d = true;
        b_2 delegate = n_2.this.e.get();
        if (delegate != null) {
          delegate.a();
        }
      }
    }
  };
  /**
   * Flag 1 is Paint.ANTI_ALIAS_FLAG.
   */
  private final TextPaint a = new TextPaint(1);

  public n_2(b_2 delegate) {
    this.d = true;
    this.e = new WeakReference<>(null);
    this.g(delegate);
  }

  private float c(CharSequence text) {
    return text == null ? 0.0F : this.a.measureText(text, 0, text.length());
  }

  public TextStyle d() {
    return this.f;
  }

  public TextPaint e() {
    return this.a;
  }

  /**
   * While d is false the argument is ignored and the last measured width comes back, so callers
   * set d through i(true) when the text changes.
   */
  public float f(String text) {
    if (!this.d) {
      return this.c;
    } else {
      this.c = this.c(text);
      this.d = false;
      return this.c;
    }
  }

  public void g(b_2 delegate) {
    this.e = new WeakReference<>(delegate);
  }

  /**
   * Styles are compared by reference, so passing the same style again does nothing. Passing null
   * clears the style and notifies the delegate without touching the paint.
   */
  public void h(TextStyle style, Context context) {
    if (this.f != style) {
      this.f = style;
      if (style != null) {
        style.prepareTextPaint(context, this.a, this.b);
        b_2 delegate = this.e.get();
        if (delegate != null) {
          this.a.drawableState = delegate.getState();
        }

        style.updateTextPaint(context, this.a, this.b);
        this.d = true;
      }

      b_2 delegate = this.e.get();
      if (delegate != null) {
        delegate.a();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void i(boolean dirty) {
    this.d = dirty;
  }

  /**
   * Needs a style already set through h(), since f starts out null.
   */
  public void j(Context context) {
    this.f.updateTextPaint(context, this.a, this.b);
  }

  public interface b_2 {
    void a();

    int[] getState();

    boolean onStateChange(int[] state);
  }
}
