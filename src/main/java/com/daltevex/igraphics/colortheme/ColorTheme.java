/*
 * Contract for a theme that supplies probing, selection, background, foreground and text colors,
 * plus the palettes used for ghosted, visible, selected and selected-shadow drawing.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;
import com.daltevex.palette.FixedPalette;
import com.daltevex.palette.Palette;

/**
 * Color theme providing colors and palettes for probing, selection, background, foreground and text.
 *
 */
public interface ColorTheme<Color> {

  /**
   * Implementations may ignore this call.
   */
  void setBackground(CPColor<Color> defaultBackground);

  boolean isDark();

  CPColor<Color> getProbing();

  CPColor<Color> getSelection();

  CPColor<Color> getBackground();

  CPColor<Color> getForeground();

  CPColor<Color> getText();

  Palette<Color> getPalette();

  FixedPalette<Color> getGhostedPalette();

  FixedPalette<Color> getVisiblePalette();

  FixedPalette<Color> getSelectedPalette();

  FixedPalette<Color> getSelectedShadowPalette();
}
