/*
 * Fills MainActivity's view fields from its layout with twenty-two required, typed lookups. These
 * cover frame and linear layouts, the editor RecyclerView, image views, a SeekBar, a ColorSeekBar
 * and a StickerView. No click listeners are attached here, so the binder keeps only the target
 * reference. unbind nulls every field it assigned, and calling it twice throws
 * IllegalStateException.
 */
package com.meltadex.hd.hdcamera.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltadex.hd.hdcamera.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The lookup root is the activity's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Field names and ids need not match; imgBg is bound to R.id.fmimg. A missing id or a view of
    // another type throws, naming the field in the message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.fmimg, "field 'imgBg'", FrameLayout.class);
    target.rvEditor = Utils.findRequiredViewAsType(source, R.id.rvEditor, "field 'rvEditor'", RecyclerView.class);
    // frameLayout is bound to R.id.flModule, not to an id with its own name.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.flModule, "field 'frameLayout'", FrameLayout.class);
    target.floutfunction = Utils.findRequiredViewAsType(source, R.id.floutfunction, "field 'floutfunction'", FrameLayout.class);
    target.Rlscreen = Utils.findRequiredViewAsType(source, R.id.Rlscreen, "field 'Rlscreen'", RelativeLayout.class);
    target.llseekbar = Utils.findRequiredViewAsType(source, R.id.llseekbar, "field 'llseekbar'", LinearLayout.class);
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", LinearLayout.class);
    target.Llsticker = Utils.findRequiredViewAsType(source, R.id.Llsticker, "field 'Llsticker'", LinearLayout.class);
    target.imgblender = Utils.findRequiredViewAsType(source, R.id.imgblender, "field 'imgblender'", ImageView.class);
    target.imgframe = Utils.findRequiredViewAsType(source, R.id.imgframe, "field 'imgframe'", ImageView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
    target.imgback = Utils.findRequiredViewAsType(source, R.id.imgback, "field 'imgback'", ImageView.class);
    target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", TextView.class);
    target.seekBartransparent = Utils.findRequiredViewAsType(source, R.id.seekBartransparent, "field 'seekBartransparent'", SeekBar.class);
    // colorSeekBar is bound to R.id.seekBarstickercolor and must be that library's ColorSeekBar,
    // or the cast check throws.
    target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBarstickercolor, "field 'colorSeekBar'", ColorSeekBar.class);
    // stickerView must be the sticker library's StickerView placed at R.id.sticker_view.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.llcolorful = Utils.findRequiredViewAsType(source, R.id.llcolorful, "field 'llcolorful'", LinearLayout.class);
    target.llblender = Utils.findRequiredViewAsType(source, R.id.llblender, "field 'llblender'", LinearLayout.class);
    target.llinsta = Utils.findRequiredViewAsType(source, R.id.llinsta, "field 'llinsta'", LinearLayout.class);
    target.llmixture = Utils.findRequiredViewAsType(source, R.id.llmixture, "field 'llmixture'", LinearLayout.class);
    target.llsketchful = Utils.findRequiredViewAsType(source, R.id.llsketchful, "field 'llsketchful'", LinearLayout.class);
    target.lltexture = Utils.findRequiredViewAsType(source, R.id.lltexture, "field 'lltexture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeat call fails at the null check.
    this.target = null;

    // This list matches the constructor field for field; a field added above must also be nulled
    // here, or the activity keeps holding its view after unbind.
    target.imgBg = null;
    target.rvEditor = null;
    target.frameLayout = null;
    target.floutfunction = null;
    target.Rlscreen = null;
    target.llseekbar = null;
    target.llfilter = null;
    target.Llsticker = null;
    target.imgblender = null;
    target.imgframe = null;
    target.imgdone = null;
    target.imgback = null;
    target.layer = null;
    target.seekBartransparent = null;
    target.colorSeekBar = null;
    target.stickerView = null;
    target.llcolorful = null;
    target.llblender = null;
    target.llinsta = null;
    target.llmixture = null;
    target.llsketchful = null;
    target.lltexture = null;
  }
}
