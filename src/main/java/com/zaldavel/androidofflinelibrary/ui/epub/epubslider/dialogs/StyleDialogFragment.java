/*
 * Shows a reading-style popup with font size, theme, brightness, orientation and apply-to-all
 * controls. newInstance stores the brightness level and toolbar height as arguments, and onCreate
 * reads them back. onCreateDialog inflates the layout, binds views, routes their clicks to this
 * fragment, and pins the window to the top right below the toolbar. onClick turns each control id
 * into one OnStyleClickListener call, so a listener must be set through setOnStyleCLickListener
 * before taps do anything.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.views.ZaldavelTextView;

public class StyleDialogFragment extends DialogFragment implements
        View.OnClickListener {

    //region ::INSTANCE ATTRIBUTES::
    private static final String TOOLBAR_HEIGHT = "toolbar_height";
    /**
     * Argument keys; newInstance writes and onCreate reads them, so both must use the same
     * constant.
     */
    private static final String BRIGHTNESS_LEVEL = "brightness_level";

    /**
     * These view fields are filled by StyleDialogFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateDialog, and they are null before that.
     */
    @BindView(R.id.textSizeLeftLayout)
    View fontIncrease;
    @BindView(R.id.textSizeRightLayout)
    View fontDecrease;
    @BindView(R.id.backgroundIcon1)
    ImageButton theme1;
    @BindView(R.id.backgroundIcon2)
    ImageButton theme2;
    @BindView(R.id.backgroundIcon3)
    ImageButton theme3;
    @BindView(R.id.backgroundIcon4)
    ImageButton theme4;
    @BindView(R.id.brightness_level)
    SeekBar brightnessSeekbar;
    @BindView(R.id.auto_brightness_icon)
    ImageButton autoBrightness;
    @BindView(R.id.lock_orientation)
    ImageButton lockOrientation;
    @BindView(R.id.applyToAll)
    ZaldavelTextView applyToAll;

    /**
     * Read from the arguments in onCreate; it stays 0 when no arguments were set.
     */
    private int brightnessLevel;
    /**
     * Used as the window's y offset, which WindowManager.LayoutParams measures in pixels, so
     * callers should pass pixels.
     */
    private int toolbarHeight;
    /**
     * May be null; onClick then drops every tap.
     */
    private OnStyleClickListener listener;
    //endregion

    //region ::FEATURED METHODS::
    public static StyleDialogFragment newInstance(int brightnessLevel, int toolbarHeight) {
        StyleDialogFragment fragment = new StyleDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(BRIGHTNESS_LEVEL, brightnessLevel);
        bundle.putInt(TOOLBAR_HEIGHT, toolbarHeight);
        // Passing values as arguments lets them survive the fragment being recreated by the
        // framework.
        fragment.setArguments(bundle);

        return fragment;
    }
    //endregion

    //region ::OVERRIDDEN METHODS::
    protected View inflateLayout() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflated view comes back unattached for the AlertDialog to
        // host.
        return inflater.inflate(R.layout.dialog_style, ((ViewGroup) getView()), false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, which is why it sits in onCreate ahead
        // of onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogSlideAnim);

        // Without arguments, brightnessLevel and toolbarHeight both stay 0 and the dialog sits at
        // the very top.
        if (getArguments() != null) {
            brightnessLevel = getArguments().getInt(BRIGHTNESS_LEVEL);
            toolbarHeight = getArguments().getInt(TOOLBAR_HEIGHT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflateLayout();

        // Binding has to come before the loop; otherwise the fields are null and
        // setOnClickListener throws.
        ButterKnife.bind(this, view);
        // brightnessSeekbar is not in this array, so it gets no click listener here.
        for (View control : new View[]{fontIncrease, fontDecrease, theme1, theme2, theme3, theme4, applyToAll, autoBrightness, lockOrientation})
            control.setOnClickListener(this);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
                .setView(view);
        AlertDialog dialog = dialogBuilder.create();

        // Place the dialog at the top right corner, just below the toolbar, without dimming.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // With TOP | RIGHT gravity, x and y count inward from the top right corner.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = 0;
        // Example: a toolbarHeight of 56 puts the dialog's top edge 56 pixels below the top of the
        // screen.
        params.y = toolbarHeight;
        // Clears only the dim bit and leaves every other window flag as it was.
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before a listener is set are ignored, not queued.
        if (listener == null) return;
        // Each matched id produces exactly one callback; any other id falls through with no call.
        switch (view.getId()) {
            case R.id.textSizeLeftLayout:
                listener.onFontIncrease();
                break;
            case R.id.textSizeRightLayout:
                listener.onFontDecreased();
                break;
            case R.id.backgroundIcon1:
                listener.onTheme1();
                break;
            case R.id.backgroundIcon2:
                listener.onTheme2();
                break;
            case R.id.backgroundIcon3:
                listener.onTheme3();
                break;
            case R.id.backgroundIcon4:
                listener.onTheme4();
                break;
            case R.id.applyToAll:
                listener.onApplyToAll();
                break;
            case R.id.auto_brightness_icon:
                listener.onAutoBrightness();
                break;
            case R.id.lock_orientation:
                listener.onLockOrientation();
                break;
        }
    }

    /**
     * Returns this so it can be chained onto newInstance, as in newInstance(level,
     * height).setOnStyleCLickListener(l).
     */
    public StyleDialogFragment setOnStyleCLickListener(OnStyleClickListener listener) {
        this.listener = listener;
        return this;
    }
    //endregion

}
