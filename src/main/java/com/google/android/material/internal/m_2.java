/*
 * Builds a StaticLayout from text, paint and width, with chainable setters for alignment,
 * ellipsizing, font padding, direction and line limit, after which a() produces the layout. On API
 * 23 and above a() uses StaticLayout.Builder; below that it calls b() to look up a non-public
 * StaticLayout constructor through reflection and invokes it with the stored settings. The
 * reflection results live in static fields shared by every instance, and reflective failures are
 * wrapped in a_2.
 */
package com.google.android.material.internal;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import checks.NullChecks;

import java.lang.reflect.Constructor;

final class m_2 {
  // alignment
  private Layout.Alignment f = Layout.Alignment.ALIGN_NORMAL;
  // ellipsize mode
  private TextUtils.TruncateAt j;
  // end index
  private int e;
  // include font padding
  private boolean h = true;
  // max lines
  private int g = Integer.MAX_VALUE;
  // paint
  private final TextPaint b;
  // right-to-left
  private boolean i;
  // start index
  private int d;
  // text
  private CharSequence a;
  // width
  private final int c;
  // reflection already set up
  private static boolean k;
  // hidden StaticLayout constructor
  private static Constructor<StaticLayout> l;
  // text direction used with the hidden constructor
  private static Object m;

  /**
   * The range defaults to the whole text, d = 0 and e = text.length(), so the constructor needs
   * non-null text even though a() later replaces a null a with an empty string.
   */
  private m_2(CharSequence text, TextPaint paint, int width) {
    this.a = text;
    this.b = paint;
    this.c = width;
    this.d = 0;
    this.e = text.length();
    this.j = null;
  }

  // Looks up the hidden StaticLayout constructor for platforms without StaticLayout.Builder.
  private void b() throws a_2 {
    // k is static, so the lookup runs at most once per process, and later calls reuse the l and m
    // set by the first successful call.
    if (k) {
      return;
    }
    try {
      m = this.i && Build.VERSION.SDK_INT >= 23 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
      Class<StaticLayout> layoutClass = StaticLayout.class;
      Class<?> intType = int.class;
      // The thirteen types must match the constructor's signature in order: text, start, end,
      // paint, width, alignment, direction, spacing multiplier, spacing add, include padding,
      // ellipsize mode, ellipsized width and max lines.
      Class<?>[] paramTypes = new Class<?>[] {CharSequence.class, intType, intType, TextPaint.class, intType, Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, intType, intType};
      l = layoutClass.getDeclaredConstructor(paramTypes);
      l.setAccessible(true);
      k = true;
    } catch (Exception ex) {
      throw new a_2(ex);
    }
  }

  public static m_2 c(CharSequence charSequence, TextPaint paint, int width) {
    return new m_2(charSequence, paint, width);
  }

  public StaticLayout a() throws a_2 {
    if (this.a == null) {
      this.a = "";
    }

    // Negative widths are clamped to zero before both ellipsizing and layout.
    int max = Math.max(0, this.c);
    CharSequence text = this.a;
    // Only a one-line layout is ellipsized up front, and the shortened text can be shorter than e,
    // which the next step accounts for.
    if (this.g == 1) {
      text = TextUtils.ellipsize(text, this.b, max, this.j);
    }

    // Keeps the end index inside the possibly shortened text, e.g. 40 characters ellipsized down
    // to 25 gives e = 25. The field is overwritten, so later builds keep the smaller end.
    this.e = Math.min(text.length(), this.e);
    if (Build.VERSION.SDK_INT >= 23) {
      // Right-to-left forces ALIGN_OPPOSITE over any alignment set through d(), and the field
      // keeps that value for later calls.
      if (this.i) {
        this.f = Layout.Alignment.ALIGN_OPPOSITE;
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, this.d, this.e, this.b, max);
      builder.setAlignment(this.f);
      builder.setIncludePad(this.h);
      builder.setTextDirection(this.i ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
      TextUtils.TruncateAt truncateAt = this.j;
      if (truncateAt != null) {
        builder.setEllipsize(truncateAt);
      }

      builder.setMaxLines(this.g);
      return builder.build();
    }

    this.b();
    try {
      // Arguments follow the parameter order from b(): spacing multiplier 1.0, extra spacing 0.0,
      // no ellipsize mode, and max as the ellipsized width. The checkNotNull calls guard the
      // static fields that b() fills.
      return NullChecks.checkNotNull(l).newInstance(text, this.d, this.e, this.b, max, this.f, NullChecks.checkNotNull(m), 1.0F, 0.0F, this.h, null, max, this.g);
    } catch (Exception ex) {
      throw new a_2(ex);
    }
  }

  public m_2 d(Layout.Alignment alignment) {
    this.f = alignment;
    return this;
  }

  public m_2 e(TextUtils.TruncateAt truncateAt) {
    this.j = truncateAt;
    return this;
  }

  public m_2 f(boolean includePad) {
    this.h = includePad;
    return this;
  }

  public m_2 g(boolean rtl) {
    this.i = rtl;
    return this;
  }

  public m_2 h(int maxLines) {
    this.g = maxLines;
    return this;
  }

  /**
   * Copies the cause's message into its own and keeps the cause for the stack trace.
   */
  static class a_2 extends Exception {
    a_2(Throwable cause) {
      super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
    }
  }
}
