/*
 * Connects ActivityPriviewIMage's views and click handlers from a view hierarchy, and undoes that
 * connection in unbind. The constructor sets three view fields on the activity and attaches
 * debouncing listeners that forward taps to back, share and three platform share methods. Each
 * clicked view is kept on the binder so unbind can detach its listener. unbind works once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltadex.hd.hdcamera.R;

public class ActivityPriviewIMage_ViewBinding implements Unbinder {
  private ActivityPriviewIMage target;

  private View imgbackView;

  private View imgShareView;

  private View slWhatsappView;

  private View slFacebookView;

  private View slInstaView;

  @UiThread
  public ActivityPriviewIMage_ViewBinding(ActivityPriviewIMage target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPriviewIMage_ViewBinding(final ActivityPriviewIMage target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.Imgoutput is absent from source or is not an ImageView; the quoted text names
    // the field in that error.
    target.Imgoutput = Utils.findRequiredViewAsType(source, R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
    // Imgback is both a stored field and a click target, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
    target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
    imgbackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    // The share views are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ic_imageshare, "method 'Imgshare'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Imgshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
    slWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
    slFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
    slInstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPriviewIMage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the null check above.
    this.target = null;

    target.Imgoutput = null;
    target.Imgback = null;
    target.TvTitle = null;

    // Removing listeners stops these views from calling into the activity after unbind.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    slWhatsappView.setOnClickListener(null);
    slWhatsappView = null;
    slFacebookView.setOnClickListener(null);
    slFacebookView = null;
    slInstaView.setOnClickListener(null);
    slInstaView = null;
  }
}
