/*
 * Picks a light or a dark theme by comparing a background color's lum with the factory's gray,
 * then serves the chosen theme's colors and palettes. Each setBackground call builds a new
 * LightColorTheme or DarkColorTheme and copies its values into local fields, which the getters
 * return until the next call. Only the selected-shadow palette is read from the active theme on
 * each request.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.palette.FixedPalette;
import com.daltevex.palette.Palette;

/**
 * Color theme that switches between a light and a dark theme depending on the background.
 *
 */
public class AdaptativeColorTheme<Color> implements ColorTheme<Color> {

  /**
   * Kept so that setBackground can fetch gray and build new themes later.
   */
  private final CPColorFactory<Color>  colorFactory;
  private AbstractColorTheme activeTheme;
  private CPColor<Color> probing;
  private CPColor<Color> selection;
  private CPColor<Color> background;
  private CPColor<Color> foreground;
  private CPColor<Color> text;
  private Palette<Color> palette;
  private FixedPalette<Color> ghostedPalette;
  private FixedPalette<Color> visiblePalette;
  private FixedPalette<Color> selectedPalette;

  /**
   * Create a new color theme.
   *
   */
  public AdaptativeColorTheme(CPColorFactory<Color> cpColorFactory) {
    // Must be assigned before setBackground runs, because setBackground reads colorFactory.
    this.colorFactory = cpColorFactory;
    setBackground(cpColorFactory.getWhite());
  }

  public void setBackground(CPColor<Color> defaultBackground) {
    // The argument is only compared: a lum above gray picks the light theme, and a lum equal to or
    // below gray picks the dark theme. The stored background becomes the chosen theme's own color,
    // not the argument.
    if (defaultBackground.lum() > colorFactory.getGray().lum()) {
      activeTheme = new LightColorTheme<Color>(colorFactory);
    } else {
      activeTheme = new DarkColorTheme<Color>(colorFactory);
    }
    probing = activeTheme.getProbing();
    selection = activeTheme.getSelection();
    background = activeTheme.getBackground();
    foreground = activeTheme.getForeground();
    text = activeTheme.getText();
    palette = activeTheme.getPalette();
    ghostedPalette = activeTheme.getGhostedPalette();
    visiblePalette = activeTheme.getVisiblePalette();
    selectedPalette = activeTheme.getSelectedPalette();
  }

  @Override
  public boolean isDark() {
    // Tests the stored background, not the last argument. Passing exactly gray picks the dark
    // theme, whose black background then makes this return true.
    if (background.lum() <= colorFactory.getGray().lum()) {
      return true;
    }
    return false;
  }

  public CPColor<Color> getProbing() {
    return probing;
  }

  public CPColor<Color> getSelection() {
    return selection;
  }

  public CPColor<Color> getBackground() {
    return background;
  }

  public CPColor<Color> getForeground() {
    return foreground;
  }

  @Override
  public CPColor<Color> getText() {
    return text;
  }

  public Palette<Color> getPalette() {
    return palette;
  }

  @Override
  public FixedPalette<Color> getGhostedPalette() {
    return ghostedPalette;
  }

  @Override
  public FixedPalette<Color> getVisiblePalette() {
    return visiblePalette;
  }

  @Override
  public FixedPalette<Color> getSelectedPalette() {
    return selectedPalette;
  }

  @Override
  public FixedPalette<Color> getSelectedShadowPalette() {
    return activeTheme.getSelectedShadowPalette();
  }
}
