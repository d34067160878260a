/*
 * Assigns a Picasso instance to IntroFragment's package-private imageLoader field from outside
 * that class.
 */
package app.fragments;

import com.squareup.picasso.Picasso;

public final class ImageLoaderInjector {

  public static void injectImageLoader(IntroFragment introFragment, Picasso imageLoader) {
    introFragment.imageLoader = imageLoader;
  }
}
