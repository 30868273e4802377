/*
 * Connects StyleDialogFragment's annotated fields to views in the given source. The constructor
 * looks up each id through the Finder and assigns it to the target, and unbind clears every field
 * again. An instance can unbind only once.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.dialogs;

import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.views.ZaldavelTextView;

public class StyleDialogFragment_ViewBinding<T extends StyleDialogFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as cleared.
   */
  protected T target;

  public StyleDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the source, so the layout must contain
    // every bound id.
    target.fontIncrease = finder.findRequiredView(source, R.id.textSizeLeftLayout, "field 'fontIncrease'");
    target.fontDecrease = finder.findRequiredView(source, R.id.textSizeRightLayout, "field 'fontDecrease'");
    // The AsType lookups also check the found view against the given class before assigning it.
    target.theme1 = finder.findRequiredViewAsType(source, R.id.backgroundIcon1, "field 'theme1'", ImageButton.class);
    target.theme2 = finder.findRequiredViewAsType(source, R.id.backgroundIcon2, "field 'theme2'", ImageButton.class);
    target.theme3 = finder.findRequiredViewAsType(source, R.id.backgroundIcon3, "field 'theme3'", ImageButton.class);
    target.theme4 = finder.findRequiredViewAsType(source, R.id.backgroundIcon4, "field 'theme4'", ImageButton.class);
    target.brightnessSeekbar = finder.findRequiredViewAsType(source, R.id.brightness_level, "field 'brightnessSeekbar'", SeekBar.class);
    target.autoBrightness = finder.findRequiredViewAsType(source, R.id.auto_brightness_icon, "field 'autoBrightness'", ImageButton.class);
    target.lockOrientation = finder.findRequiredViewAsType(source, R.id.lock_orientation, "field 'lockOrientation'", ImageButton.class);
    target.applyToAll = finder.findRequiredViewAsType(source, R.id.applyToAll, "field 'applyToAll'", ZaldavelTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding views of a dialog that has gone away.
    target.fontIncrease = null;
    target.fontDecrease = null;
    target.theme1 = null;
    target.theme2 = null;
    target.theme3 = null;
    target.theme4 = null;
    target.brightnessSeekbar = null;
    target.autoBrightness = null;
    target.lockOrientation = null;
    target.applyToAll = null;

    this.target = null;
  }
}
