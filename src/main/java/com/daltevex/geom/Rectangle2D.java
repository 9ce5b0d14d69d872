package com.daltevex.geom;

/**
 * A rectangle given by its corner (x, y) and its size; the width and the height may be negative,
 * in which case the corner is not the top-left one.
 */
public abstract class Rectangle2D implements Shape {

    public abstract double getX();

    public abstract double getY();

    public abstract double getWidth();

    public abstract double getHeight();

    public double getMinX() {
        // Example: x 10 and width -4 give min 6 and max 10.
        return Math.min(getX(), getX() + getWidth());
    }

    public double getMaxX() {
        return Math.max(getX(), getX() + getWidth());
    }

    public double getMinY() {
        return Math.min(getY(), getY() + getHeight());
    }

    public double getMaxY() {
        return Math.max(getY(), getY() + getHeight());
    }

    /**
     * The same area with a non-negative width and height.
     */
    public Rectangle2D normalize() {
        // Inside Rectangle2D, Double is the nested class below, not java.lang.Double. Example: x
        // 10, width -4 gives x 6, width 4.
        return new Double(getMinX(), getMinY(), getMaxX() - getMinX(), getMaxY() - getMinY());
    }

    @Override
    public Rectangle2D getBounds2D() {
        return normalize();
    }

    /**
     * Move-to the corner, line-to the three other corners and back to the first, then close.
     */
    @Override
    public PathIterator getPathIterator() {
        // Five points: the corner, the three others in turn, and the corner again to end the
        // outline.
        final double[] xs = {getX(), getX() + getWidth(), getX() + getWidth(), getX(), getX()};
        final double[] ys = {getY(), getY(), getY() + getHeight(), getY() + getHeight(), getY()};
        return new PathIterator() {
            private int index = 0;

            @Override
            public boolean isDone() {
                // Indices 0 to 4 are points and index 5 is the close, so the walk ends at index 6.
                return index > xs.length;
            }

            @Override
            public int currentSegment(float[] coords) {
                // Index 5 is the close segment; coords are left untouched.
                if (index == xs.length) {
                    return 4;
                }
                // Only the first two slots are written, cast from double to float.
                coords[0] = (float) xs[index];
                coords[1] = (float) ys[index];
                // Index 0 is the move-to and the rest are line-to segments.
                return index == 0 ? 0 : 1;
            }

            @Override
            public void next() {
                index++;
            }
        };
    }

    @Override
    public PathIterator getFlattenPathIterator(double flatness) {
        // A rectangle has no curves, so its outline is already flat and flatness is ignored.
        return getPathIterator();
    }

    public static class Double extends Rectangle2D {
        private final double x;
        private final double y;
        private final double width;
        private final double height;

        public Double(double x, double y, double width, double height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public double getX() {
            return x;
        }

        @Override
        public double getY() {
            return y;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }
    }
}
