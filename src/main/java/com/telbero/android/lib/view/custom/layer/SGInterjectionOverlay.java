/*
 * Plain FrameLayout subtype with no behaviour of its own; its two-argument constructor lets layout
 * XML inflate it as SGActivityMain's pushOverlayContainer.
 */
package com.telbero.android.lib.view.custom.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer that push messages are shown in
 */
public class SGInterjectionOverlay extends FrameLayout {

  public SGInterjectionOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
