/*
 * Connects six views of HomeScreenActivity to its action methods through click listeners, and
 * later disconnects them. None of these views is stored on the activity; the binder keeps each one
 * itself so unbind can remove its listener and drop the reference. Every lookup is required, so
 * the layout must contain all six ids.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltadex.hd.hdcamera.R;

public class HomeScreenActivity_ViewBinding implements Unbinder {
  private HomeScreenActivity target;

  private View btnEditorView;

  private View btncameraView;

  private View btnPIPView;

  private View btnmyworkView;

  private View cvshareView;

  private View cvrateView;

  @UiThread
  public HomeScreenActivity_ViewBinding(HomeScreenActivity target) {
    // The lookup root is the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreenActivity_ViewBinding(final HomeScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted method name appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btnEditor, "method 'calleditor'");
    btnEditorView = view;
    // Debouncing drops extra taps until the current one is handled, so one tap cannot start the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calleditor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btncamera, "method 'callcamera'");
    btncameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callcamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPIP, "method 'callPIP'");
    btnPIPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmywork, "method 'callmywork'");
    btnmyworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callmywork();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvshare, "method 'callshare'");
    cvshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvrate, "method 'callrate'");
    cvrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callrate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each listener is removed before its reference is cleared; the order of the six pairs does
    // not matter.
    btnEditorView.setOnClickListener(null);
    btnEditorView = null;
    btncameraView.setOnClickListener(null);
    btncameraView = null;
    btnPIPView.setOnClickListener(null);
    btnPIPView = null;
    btnmyworkView.setOnClickListener(null);
    btnmyworkView = null;
    cvshareView.setOnClickListener(null);
    cvshareView = null;
    cvrateView.setOnClickListener(null);
    cvrateView = null;
  }
}
