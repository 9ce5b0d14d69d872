package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColorFactory;

/**
 * Abstract base class for color themes.
 *
 * @param <Color> the color class.
 */
public abstract class AbstractColorTheme<Color> implements ColorTheme<Color> {

  /**
   * Create a new color theme.
   *
   */
  public AbstractColorTheme(final CPColorFactory<Color> cpColorFactory) {
  }
}
