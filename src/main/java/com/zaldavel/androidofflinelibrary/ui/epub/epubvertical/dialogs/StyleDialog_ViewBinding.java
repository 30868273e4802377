/*
 * Binds StyleDialog to its inflated layout. The constructor finds each required view in the
 * source, fills the dialog's three view fields, and gives each clickable view a
 * DebouncingOnClickListener that calls the matching dialog method. unbind clears those fields and
 * listeners in one pass and marks the binding as cleared. The dialog creates this binding in
 * onCreateDialog and calls unbind from onDestroyView.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;

public class StyleDialog_ViewBinding<T extends StyleDialog> implements Unbinder {
    
    /**
     * Set to null by unbind; later used to detect a second unbind.
     */
    protected T target;
    
    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View lockOrientationView;

    private View autoBrightnessView;

    private View increaseFontSizeView;

    private View decreaseFontSizeView;

    private View bgColor1View;

    private View bgColor2View;

    private View bgColor3View;

    private View bgColor4View;

    private View increaseLineSpaceView;

    private View decreaseLineSpaceView;

    private View fontButtonView;
    
    /**
     * findRequiredView throws if an id is missing from the layout; the description string names
     * the field or method in that error.
     */
    public StyleDialog_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.lock_orientation,
                "field 'lockOrientation' and method 'lockOrientation'");
        // castView fails if the found view is not an ImageButton, which the lockOrientation field
        // and handler need.
        target.lockOrientation = finder.castView(view, R.id.lock_orientation,
                "field 'lockOrientation'", ImageButton.class);
        lockOrientationView = view;
        // The debouncing listener ignores clicks that arrive before the previous click's posted
        // re-enable runs, so a double tap flips the lock only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam converts the clicked View into the ImageButton parameter of
                // lockOrientation; its name and index arguments appear only in a cast error.
                target.lockOrientation((ImageButton) finder
                        .castParam(p0, "doClick", 0, "lockOrientation", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.auto_brightness_icon,
                "field 'autoBrightness' and method 'autoBrightness'");
        target.autoBrightness = finder.castView(view, R.id.auto_brightness_icon,
                "field 'autoBrightness'", ImageButton.class);
        autoBrightnessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.autoBrightness();
            }
        });
        // The seek bar has no click handler, so no view is kept for it.
        target.brightnessLevel = finder
                .findRequiredViewAsType(source, R.id.brightness_level,
                        "field 'brightnessLevel'", SeekBar.class);
        // The font, line-spacing, background and font-chooser views are not dialog fields; only
        // their click handlers are set.
        view = finder
                .findRequiredView(source, R.id.increase_font_size,
                        "method 'increaseFontSize'");
        increaseFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.increaseFontSize();
            }
        });
        view = finder
                .findRequiredView(source, R.id.decrease_font_size,
                        "method 'decreaseFontSize'");
        decreaseFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.decreaseFontSize();
            }
        });
        view = finder.findRequiredView(source, R.id.bg_color_1, "method 'bgColor1'");
        bgColor1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bgColor1();
            }
        });
        view = finder.findRequiredView(source, R.id.bg_color_2, "method 'bgColor2'");
        bgColor2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bgColor2();
            }
        });
        view = finder.findRequiredView(source, R.id.bg_color_3, "method 'bgColor3'");
        bgColor3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bgColor3();
            }
        });
        view = finder.findRequiredView(source, R.id.bg_color_4, "method 'bgColor4'");
        bgColor4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bgColor4();
            }
        });
        view = finder
                .findRequiredView(source, R.id.increase_line_space, "method 'increaseLineSpace'");
        increaseLineSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.increaseLineSpace();
            }
        });
        view = finder
                .findRequiredView(source, R.id.decrease_line_space, "method 'decreaseLineSpace'");
        decreaseLineSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.decreaseLineSpace();
            }
        });
        view = finder.findRequiredView(source, R.id.font_button, "method 'fontButton'");
        fontButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fontButton();
            }
        });
    }
    
    @Override
    public void unbind() {
        T target = this.target;
        // The null target guards against a second unbind after everything was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // Clearing the dialog's fields stops it from holding views after its view is destroyed.
        target.lockOrientation = null;
        target.autoBrightness = null;
        target.brightnessLevel = null;
        
        // Removing the listeners drops the handlers' references to the target from the views.
        lockOrientationView.setOnClickListener(null);
        lockOrientationView = null;

        autoBrightnessView.setOnClickListener(null);
        autoBrightnessView = null;

        increaseFontSizeView.setOnClickListener(null);
        increaseFontSizeView = null;

        decreaseFontSizeView.setOnClickListener(null);
        decreaseFontSizeView = null;

        bgColor1View.setOnClickListener(null);
        bgColor1View = null;

        bgColor2View.setOnClickListener(null);
        bgColor2View = null;

        bgColor3View.setOnClickListener(null);
        bgColor3View = null;

        bgColor4View.setOnClickListener(null);
        bgColor4View = null;

        increaseLineSpaceView.setOnClickListener(null);
        increaseLineSpaceView = null;

        decreaseLineSpaceView.setOnClickListener(null);
        decreaseLineSpaceView = null;

        fontButtonView.setOnClickListener(null);
        fontButtonView = null;
        
        // Marks the binding as cleared; any later unbind call throws.
        this.target = null;
    }
}
