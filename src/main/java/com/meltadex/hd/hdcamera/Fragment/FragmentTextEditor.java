/*
 * Runs the text-editing panel: seven clickable layouts each open a sub-panel or trigger an action,
 * and every control writes straight into MainActivity. MainActivity holds the shared state read
 * here: color, TAG, x and y. onClick chooses which panel and seek bar are visible and sets TAG.
 * Later color changes from setAlpha or the shadow seek bar go to updateResultData with whatever
 * TAG is current, so a tab must be clicked before its seek bar means anything. Text typed into
 * edttext goes to settask on every change.
 */
package com.meltadex.hd.hdcamera.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltadex.hd.hdcamera.Activity.MainActivity;
import com.meltadex.hd.hdcamera.Adapter.HorizontalRecyclerAdapter;
import com.meltadex.hd.hdcamera.R;
import com.meltadex.hd.hdcamera.View.Dataset;
import com.meltadex.hd.hdcamera.View.DottedSeekbar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Serves as the click listener for the seven option layouts and as the TextWatcher for edttext.
 */
public class FragmentTextEditor extends Fragment implements View.OnClickListener, TextWatcher {

    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.Cardtext)
    RelativeLayout Cardtext;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    /**
     * Font entries from Dataset.getfont, given to the font list adapter; they are set in
     * onCreateView before inti runs.
     */
    public String[] fontpath;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.seekBarshadowcolor)
    DottedSeekbar seekBarshadowcolor;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;

    /**
     * Bound to the view with id seekbartextspace, and colorSeekBar below to seekBarstickercolor;
     * neither field name matches its id.
     */
    @BindView(R.id.seekbartextspace)
    SeekBar seekbarletterpadding;

    @BindView(R.id.seekBarstickercolor)
    ColorSeekBar colorSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmenttexteditor, container, false);
        ButterKnife.bind(this, rootView);
        // fontpath must be filled before inti, which builds the font adapter from it.
        fontpath = Dataset.getInstance().getfont(getActivity());
        inti();
        return rootView;
    }

    void inti() {

        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llborder.setOnClickListener(this);
        // The dots sit at 9, 19 and 29, one below 10, 20 and 30, the values the shadow listener
        // maps to x = y = 0.
        seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        // Letter spacing, text size and border all call MainActivity.setletterspace with the raw
        // progress, told apart by the string key.
        seekbarletterpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((MainActivity) getActivity()).setletterspace(progress, "letterspace");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((MainActivity) getActivity()).setletterspace(progress, "textsize");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress falls into four bands that move x and y in different directions. Below
                // 10, x = y = progress - 10 (5 gives -5, -5). From 11 to 19, x = 10 - progress and
                // y = progress - 10 (15 gives -5, 5). From 21 to 29, x = progress - 20 and y = 20
                // - progress (25 gives 5, -5). Above 30, x = y = progress - 30 (35 gives 5, 5).
                // 10, 20 and 30 reset both to 0. The current color and TAG are then sent to
                // updateResultData again.
                if (progress < 10) {
                    ((MainActivity) getActivity()).x = progress - 10;
                    ((MainActivity) getActivity()).y = progress - 10;
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    ((MainActivity) getActivity()).x = 0;
                    ((MainActivity) getActivity()).y = 0;
                } else if (progress < 20 && progress > 10) {
                    ((MainActivity) getActivity()).x = 10 - progress;
                    ((MainActivity) getActivity()).y = progress - 10;
                } else if (progress < 30 && progress > 20) {
                    ((MainActivity) getActivity()).x = progress - 20;
                    ((MainActivity) getActivity()).y = 20 - progress;
                } else {
                    ((MainActivity) getActivity()).x = progress - 30;
                    ((MainActivity) getActivity()).y = progress - 30;
                }
                ((MainActivity) getActivity()).updateResultData(((MainActivity) getActivity()).color,((MainActivity) getActivity()).TAG);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ((MainActivity) getActivity()).setletterspace(progress, "border");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is inverted into alpha: 0 gives 255, 100 gives 0, and 40 gives 255 -
                // (int)(0.4 * 255) = 255 - 102 = 153.
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else
                    setAlpha(255 - ((int) ((progress / 100f) * 255)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The picked color goes to seekbarcolor unchanged; the bar and alpha positions are
        // ignored.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                ((MainActivity) getActivity()).seekbarcolor(color);
            }
        });

        // A one-span GridLayoutManager lays the fonts out as a single vertical column.
        RvFontlist.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        RvFontlist.setHasFixedSize(true);
        HorizontalRecyclerAdapter adapter = new HorizontalRecyclerAdapter(getActivity(), fontpath, "Font Style");
        RvFontlist.setAdapter(adapter);
        // The arguments must carry "text". setText runs before the watcher is attached, so the
        // initial text is not sent to settask.
        Bundle b = getArguments();
        edttext.setText(b.getString("text"));
        edttext.addTextChangedListener(this);
        edttext.setFocusable(true);
        // The text entry card starts visible, so the first click on any option slides it down.
        Cardtext.setVisibility(View.VISIBLE);

    }

    /**
     * Each edit sends the whole current text to settask, not just the changed range.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((MainActivity) getActivity()).settask(charSequence.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Keeps the red, green and blue of MainActivity.color and replaces only the alpha, then sends
     * the result with the current TAG. This method does not write MainActivity.color, so each move
     * starts again from its RGB.
     */
    private void setAlpha(int alpha) {
        int color = Color.argb(alpha, Color.red(((MainActivity) getActivity()).color), Color.green(((MainActivity) getActivity()).color), Color.blue(((MainActivity) getActivity()).color));
        ((MainActivity) getActivity()).updateResultData(color,((MainActivity) getActivity()).TAG);
    }

    /**
     * Hides all three option seek bars so that onClick can then show just the one its option
     * needs.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        setseekbarview();
        switch (view.getId()) {
            case R.id.llTextColor:
            case R.id.llTextbackground:
            case R.id.llTextshadow:
            case R.id.llborder:
                // For the four options that reuse Llcolor, it is hidden at once without animation.
                // The second switch then sees it GONE and slides it up again, so going from color
                // to border replays the entrance with only the border seek bar shown. Other
                // options slide it down.
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    Llcolor.setVisibility(View.GONE);
                }
                break;
            default:
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    slideDown(Llcolor);
                }
        }
        // slideDown only sets GONE when its animation ends, so a second click during the slide
        // still sees VISIBLE here and restarts the slide.
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }
        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }
        // The color, shadow, border and background options set MainActivity.TAG, which setAlpha
        // and the shadow listener pass to updateResultData; alignment only calls setalignment and
        // opens no panel.
        switch (view.getId()) {
            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                }
                ((MainActivity) getActivity()).TAG = "T_color";
                break;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                }
                break;
            case R.id.llTextalign:
                ((MainActivity) getActivity()).setalignment();
                break;
            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                }
                ((MainActivity) getActivity()).TAG = "T_shadowcolor";
                break;
            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                }
                ((MainActivity) getActivity()).TAG = "T_bcolor";
                break;
            case R.id.llTextbackground:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                }
                ((MainActivity) getActivity()).TAG = "T_bgcolor";
                break;
            case R.id.llAddText:
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                }
                break;
        }
    }

    /**
     * The listener is set right after startAnimation and still catches the end, because the
     * animation only advances on later frames; the view stays VISIBLE until then.
     */
    public void slideDown(final View v) {

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                v.setVisibility(View.GONE);
            }
        });
    }

    public void slideUp(final View v) {

        // Visibility is set before the animation starts, so a GONE view is laid out and drawn
        // while it slides in.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);

    }
}
