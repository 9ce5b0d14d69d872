package com.daltevex.igraphics;

/**
 * This interface might be implemented by 2D drawing systems.
 *
 * The relationship between the <i>x</i> and <i>y</i> axes in the default user space vary between 2D drawing systems.
 * In some cases, the origin {0, 0} is in the upper-left corner, as in Apple Quartz 2D, SVG Tiny 1.2 and HTML5 Canvas,
 * while in other cases it is at the bottom-left, as in OpenGL.
 *
 */
public interface GraphicsContext2D<Color, Font> {

    /**
     * Measures text with the current font.
     */
    public CPTextMetrics getTextMetrics(String text);

    /**
     * Fills with a gradient between two colors from (x0, y0) to (x1, y1); the meaning of direction
     * is left to each implementation.
     */
    public void drawGradient(CPColor<Color> color0, CPColor<Color> color1, double x0, double y0, double x1, double y1, boolean direction);

    /**
     * void save();
     * Saves the state of the current rendering context so that it can be restored at a later time.
     */
    public void save();

    /**
     * void restore();
     * Restores the drawing state to what it was before the last call to save() was made.
     */
    public void restore();

    /**
     * void translate(x, y);
     * Modifies the current transformation matrix by applying the specified translation to the model coordinates.
     * x, Translation factor in the x direction in model space.
     * y, Translation factor in the y direction in model space.
     */
    public void translate(double x, double y);

    /**
     * void scale(x, y);
     * Modifies the current transformation matrix by applying the specified scale to the model coordinates.
     * x, Scale factor in the x direction in model space.
     * y, Scale factor in the y direction in model space.
     */
    public void scale(double scaleX, double scaleY);

    /**
     * void rotate(angle);
     * Modifies the current transformation matrix by applying the specified rotation to the model coordinates.
     * angle, The rotation angle, clockwise in radians.
     */
    public void rotate(double theta);

    /**
     * void transform(m11, m12, m21, m22, dx, dy);
     * Modifies the current transformation matrix by applying the specified matrix as an additional transformation.
     */
    public void transform(double m11, double m12, double m21, double m22, double dx, double dy);

    /**
     * void setTransform();
     * Changes the current transformation matrix to the identity matrix and then invokes the transform()
     * method with the same arguments.
     */
    public void setTransform(double m11, double m12, double m21, double m22, double dx, double dy);

    /**
     * attribute number globalAlpha;
     * Specifies a value between 0.0 and 1.0 which determines how transparent all drawing is, between fully
     * transparent (0) and fully opaque (1). Drawing methods multiply their own alpha channels by the globalAlpha
     * value before compositing.
     */
    public void setGlobalAlpha(double globalAlpha);

    /**
     * attribute any fillStyle;
     * Specifies the color to use for the interior of shapes.
     */
    public void setFill(CPColor<Color> color);

    /**
     * attribute any strokeStyle;
     * Specifies the color to use for the lines around shapes.
     */
    public void setStroke(CPColor<Color> color);

    /**
     * attribute number lineWidth;
     * Specifies the current line width in coordinate-space units (applied to the edges of shapes, the edges of paths,
     * etc.).
     */
    public void setLineWidth(double lineWidth);

    /**
     * attribute DOMString font;
     * Specifies the current text style to use when drawing text.
     */
    public void setFont(Font font);

    /**
     * void fillText(text, x, y);
     * Fill text at x, y after rendering.
     */
    public void fillText(String text, double x, double y);

    /**
     * void beginPath();
     * Starts a new path by creating a list of sub paths. Discards previous paths.
     */
    public void beginPath();

    /**
     * void moveTo(x, y);
     * Adds a new point and creates a new sub path.
     */
    public void moveTo(double x, double y);

    /**
     * void lineTo(x, y);
     * Adds the specified point to the current sub path with a straight line from the last point in the path to the
     * specified point. The starting point must have been created using the moveTo method, else this method effectively
     * calls moveTo.
     */
    public void lineTo(double x, double y);

    /**
     * void quadraticCurveTo(cpx, cpy, x, y);
     * Adds the specified point to the current sub path with a quadratic Bezier curve from the last point in the path to
     * the specified point. The starting point must have been created using the moveTo method, else this method
     * effectively calls moveTo.
     * cpx, The x coordinate of the control point.
     * cpy, The y coordinate of the control point.
     * x, The x coordinate of the ending point.
     * y, The y coordinate of the ending point.
     */
    public void quadraticCurveTo(double xc, double yc, double x1, double y1);

    /**
     * void bezierCurveTo(cp1x, cp1y, cp2x, cp2y, x, y);
     * Adds the specified point to the current sub path with a cubic Bezier curve from the last point in the path to the
     * specified point. The starting point must have been created using the moveTo method, else this method effectively
     * calls moveTo. The starting point for the control points is the end point of the current sub path. The control and
     * end points also become the new end point of the current sub path.
     * cp1x, The x coordinate of the first control point.
     * cp1y, The y coordinate of the first control point.
     * cp2x, The x coordinate of the second control point.
     * cp2y, The y coordinate of the second control point.
     * x, The x coordinate of the ending point.
     * y, The y coordinate of the ending point.
     */
    public void bezierCurveTo(double xc1, double yc1, double xc2, double yc2, double x1, double y1);

    /**
     * void rect(x, y, w, h);
     * Adds a rectangle to a new sub path. If there is already a sub path, it will be kept as is but it may become
     * implicitly closed on the next stroke()/fill() call.
     * x, The x coordinate of the top-left corner of the rectangle.
     * y, The y coordinate of the top-left corner of the rectangle.
     * w, The width of the rectangle.
     * h, The height of the rectangle.
     */
    public void rect(double x, double y, double width, double height);

    /**
     * void closePath();
     * Closes the current sub path with a straight line from its last point back to its starting point.
     */
    public void closePath();

    /**
     * void fill();
     * Fills the subpaths with the current fill style.
     */
    public void fill();

    /**
     * void stroke();
     * Strokes the subpaths with the current stroke style.
     */
    public void stroke();

    /**
     * void clip();
     * Create clipping region. Only drawing within clipping region will be rendered
     */
    public void clip();

    /**
     * void fillRect(x, y, w, h);
     * Fills the specified rectangle with the current fill style.
     * x, The x coordinate of the top-left corner of the rectangle.
     * y, The y coordinate of the top-left corner of the rectangle.
     * w, The width of the rectangle.
     * h, The height of the rectangle.
     */
    public void fillRect(double x, double y, double w, double h);

    /**
     * void strokeRect(x, y, w, h);
     * Paints the box that outlines the specified rectangle with the current stroke style.
     * x, The x coordinate of the top-left corner of the rectangle.
     * y, The y coordinate of the top-left corner of the rectangle.
     * w, The width of the rectangle.
     * h, The height of the rectangle.
     */
    public void strokeRect(double x, double y, double width, double height);

    /**
     * void strokeLine(x1, y1, x2, y2);
     * Paints the line with the current stroke style and linewidth.
     */
    public void strokeLine(double x1, double y1, double x2, double y2);

}
