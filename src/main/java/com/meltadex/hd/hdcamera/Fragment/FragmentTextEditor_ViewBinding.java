/*
 * Wires each of FragmentTextEditor's nineteen bound fields to its view in the inflated layout. On
 * unbind it nulls every one of them and forgets the fragment. The constructor runs when the
 * fragment calls ButterKnife.bind in onCreateView, so every field inti reads is filled before use.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.DottedSeekbar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class FragmentTextEditor_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private FragmentTextEditor target;

    /**
     * Runs on the UI thread, as annotated; source is the root view inflated from
     * fragmenttexteditor in onCreateView.
     */
    @UiThread
    public FragmentTextEditor_ViewBinding(FragmentTextEditor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when an id is missing
        // from the layout or its view is not of the requested class, so all these ids must exist
        // in fragmenttexteditor.
        target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
        target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
        target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
        target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
        target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
        target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
        target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
        target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
        target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
        target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
        target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", RelativeLayout.class);
        target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
        target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
        // This view must be a DottedSeekbar because inti calls setDots on it.
        target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", DottedSeekbar.class);
        target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
        target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
        // Two fields are bound to ids unlike their names: seekbarletterpadding reads
        // seekbartextspace and colorSeekBar reads seekBarstickercolor.
        target.seekbarletterpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbarletterpadding'", SeekBar.class);
        target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBarstickercolor, "field 'colorSeekBar'", ColorSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTextEditor target = this.target;
        // Calling unbind twice throws, since target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views are released here, so code that touches these fields after unbind sees null.
        target.llTextColor = null;
        target.llTextstyle = null;
        target.llTextalign = null;
        target.llTextshadow = null;
        target.llTextbackground = null;
        target.llborder = null;
        target.llAddText = null;
        target.Llcolor = null;
        target.txtscrollView = null;
        target.RvFontlist = null;
        target.Rltextview = null;
        target.Cardtext = null;
        target.edttext = null;
        target.seekBarColorPicker = null;
        target.seekBarshadowcolor = null;
        target.borderSeekbar = null;
        target.seekbartextsize = null;
        target.seekbarletterpadding = null;
        target.colorSeekBar = null;
    }
}
