/*
 * Shows a reading-style dialog and forwards each choice to a ClickListener: background, font size,
 * line spacing, font face, brightness and orientation lock. newInstance stores the top offset and
 * lock flag as arguments, and onCreate reads them back. onCreateDialog inflates and binds the
 * layout, sets the brightness and lock views, and places the window at the top right without
 * dimming. The listener is set through setClickListener and cleared in onDestroyView together with
 * the bindings.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.util.BrightnessHandler;
import com.zaldavel.domain.entity.FontName;

@SuppressWarnings("unused")
public class StyleDialog extends AppCompatDialogFragment implements View.OnClickListener {
    
    private static final String TOP_BORDER = "top_border";
    
    private static final String ORIENT_LCOK = "orient_lock";
    
    /**
     * Used as the window's y offset below the top edge.
     */
    private int topBorder;
    
    @BindView(R.id.lock_orientation)
    ImageButton lockOrientation;
    
    @BindView(R.id.auto_brightness_icon)
    ImageButton autoBrightness;
    
    @BindView(R.id.brightness_level)
    SeekBar brightnessLevel;
    
    /**
     * Flipped locally on each lock tap; starts from the value passed to newInstance.
     */
    private boolean orientLock;
    
    private Unbinder unbinder;
    
    /**
     * Every callback checks it for null, so taps before setClickListener or after onDestroyView
     * are dropped.
     */
    private ClickListener clickListener;
    
    private void fixOrientIcon(ImageButton orientLock, boolean enable) {
        if (enable) orientLock.setImageResource(R.drawable.lock_ori_active);
        else orientLock.setImageResource(R.drawable.lock_ori);
    }
    
    private View inflateLayout() {
        // With attachToRoot false, the view comes back unattached, and the dialog then uses it as
        // its content.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.style_menu, (ViewGroup) getView(), false);
    }
    
    /**
     * Keeping the values in arguments lets them be read again when the fragment is recreated.
     */
    public static StyleDialog newInstance(int topBorder, boolean orientLock) {
        StyleDialog fragment = new StyleDialog();
        Bundle args = new Bundle();
        args.putInt(TOP_BORDER, topBorder);
        args.putBoolean(ORIENT_LCOK, orientLock);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Opens a separate untitled dialog whose four font rows use this fragment as click listener;
     * the choice is handled in onClick.
     */
    private void openFonChooserDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_font_chooser);
        
        LinearLayout original = dialog.findViewById(R.id.original_font_layout);
        LinearLayout vazir = dialog.findViewById(R.id.first_font_layout);
        LinearLayout nazanin = dialog.findViewById(R.id.second_font_layout);
        LinearLayout kufi = dialog.findViewById(R.id.third_font_layout);
        
        original.setOnClickListener(this);
        vazir.setOnClickListener(this);
        nazanin.setOnClickListener(this);
        kufi.setOnClickListener(this);
        dialog.show();
    }
    
    private void setBrightnessListener() {
        // Matches the scaling in setBrightnessIcon, where a brightness value of 0.5 becomes
        // progress (int)(0.5*255) = 127.
        brightnessLevel.setMax(255);
        brightnessLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports only when the thumb is released, so a drag sends one value instead of
                // one per step.
                if (clickListener != null) clickListener.brightnessLevel(seekBar.getProgress());
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }
    
    @OnClick(R.id.auto_brightness_icon)
    public void autoBrightness() {
        toggleAutoBrightness();
    }
    
    @OnClick(R.id.bg_color_1)
    public void bgColor1() {
        if (clickListener != null) clickListener.bgNone();
    }
    
    @OnClick(R.id.bg_color_2)
    public void bgColor2() {
        if (clickListener != null) clickListener.bgCream();
    }
    
    @OnClick(R.id.bg_color_3)
    public void bgColor3() {
        if (clickListener != null) clickListener.bgBlack();
    }
    
    @OnClick(R.id.bg_color_4)
    public void bgColor4() {
        if (clickListener != null) clickListener.bgGrey();
    }
    
    @OnClick(R.id.decrease_font_size)
    public void decreaseFontSize() {
        if (clickListener != null) clickListener.decreaseFontSize();
    }
    
    @OnClick(R.id.decrease_line_space)
    public void decreaseLineSpace() {
        if (clickListener != null) clickListener.decreaseLineSpace();
        
    }
    
    @OnClick(R.id.font_button)
    public void fontButton() {
        openFonChooserDialog();
    }
    
    @OnClick(R.id.increase_font_size)
    public void increaseFontSize() {
        if (clickListener != null) clickListener.increaseFontSize();
    }
    
    @OnClick(R.id.increase_line_space)
    public void increaseLineSpace() {
        if (clickListener != null) clickListener.increaseLineSpace();
    }
    
    @OnClick(R.id.lock_orientation)
    public void lockOrientation(ImageButton view) {
        // Flipped before the icon and listener updates, so both see the new state.
        orientLock = !orientLock;
        fixOrientIcon(view, orientLock);
        if (clickListener != null) clickListener.lockOrientation(orientLock);
    }
    
    @Override
    public void onClick(View v) {
        // Maps each font row to a FontName; other ids are ignored.
        switch (v.getId()) {
            case R.id.original_font_layout:
                if (clickListener != null) clickListener.changeFontFace(FontName.None);
                break;
            case R.id.first_font_layout:
                if (clickListener != null) clickListener.changeFontFace(FontName.Vazir);
                break;
            case R.id.second_font_layout:
                if (clickListener != null) clickListener.changeFontFace(FontName.Nazanin);
                break;
            case R.id.third_font_layout:
                if (clickListener != null) clickListener.changeFontFace(FontName.DroidKufi);
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, topBorder stays 0 and orientLock stays false.
        if (getArguments() != null) {
            topBorder = getArguments().getInt(TOP_BORDER);
            orientLock = getArguments().getBoolean(ORIENT_LCOK);
        }
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = inflateLayout();
        // Binding must come before the next three calls, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        setBrightnessListener();
        fixOrientIcon(lockOrientation, orientLock);
        setBrightnessIcon();
        
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.StyleMenuStyle)
                .setView(view).create();
        
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        
        // Anchors at the top right, with no horizontal offset and topBorder down from the top.
        wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wmlp.x = 0;
        wmlp.y = topBorder;
        // Clears the dim flag so the page behind stays undimmed while styles are adjusted.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        
        return dialog;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, because the binding clears its target on
        // the first call.
        unbinder.unbind();
        clickListener = null;
    }
    
    /**
     * With auto brightness on, the seek bar is disabled; otherwise it shows the current brightness
     * scaled to 0–255.
     */
    public void setBrightnessIcon() {
        if (BrightnessHandler.getAutoBrightnessState(getContext())) {
            autoBrightness.setImageResource(R.drawable.auto_bs_active);
            brightnessLevel.setEnabled(false);
        } else {
            autoBrightness.setImageResource(R.drawable.auto_bs);
            brightnessLevel.setEnabled(true);
            brightnessLevel.setProgress((int) (BrightnessHandler
                    .getBrightnessValue(getContext()) * 255));
        }
    }
    
    public StyleDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
    
    /**
     * Chooses a branch from the state BrightnessHandler reports now, updates only this dialog's
     * views, and reports the opposite state to the listener.
     */
    public void toggleAutoBrightness() {
        if (BrightnessHandler.getAutoBrightnessState(getContext())) {
            autoBrightness.setImageResource(R.drawable.auto_bs);
            brightnessLevel.setEnabled(true);
            brightnessLevel.setProgress((int) (BrightnessHandler
                    .getBrightnessValue(getContext()) * 255));
            if (clickListener != null) clickListener.autoBrightness(false);
        } else {
            autoBrightness.setImageResource(R.drawable.auto_bs_active);
            brightnessLevel.setEnabled(false);
            if (clickListener != null) clickListener.autoBrightness(true);
        }
    }
    
    /**
     * Callbacks for every control in the dialog; brightnessLevel receives the seek bar progress on
     * the 0–255 scale.
     */
    public interface ClickListener {
        void autoBrightness(boolean active);
        
        void bgBlack();
        
        void bgCream();
        
        void bgGrey();
        
        void bgNone();
        
        void brightnessLevel(int brightnessLevel);
        
        void changeFontFace(FontName fontName);
        
        void decreaseFontSize();
        
        void decreaseLineSpace();
        
        void increaseFontSize();
        
        void increaseLineSpace();
        
        void lockOrientation(boolean active);
        
    }
}
