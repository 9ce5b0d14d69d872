/*
 * Stand-in for the color factory of the UI platform that the library's caller provides: it makes
 * ArgbColor values.
 */
package standin;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;

public class ArgbColorFactory implements CPColorFactory<Integer> {

    @Override
    public CPColor<Integer> createColor(int argb) {
        return new ArgbColor(argb);
    }

    @Override
    public CPColor<Integer> createRGBColor(int r, int g, int b) {
        return createRGBAColor(r, g, b, 255);
    }

    @Override
    public CPColor<Integer> createRGBAColor(int r, int g, int b, int a) {
        return new ArgbColor((a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
    }

    @Override
    public CPColor<Integer> createFloatRGBColor(float r, float g, float b) {
        return createRGBColor(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
    }

    @Override
    public CPColor<Integer> getWhite() {
        return createRGBColor(255, 255, 255);
    }

    @Override
    public CPColor<Integer> getBlack() {
        return createRGBColor(0, 0, 0);
    }

    @Override
    public CPColor<Integer> getGray() {
        return createRGBColor(128, 128, 128);
    }
}
