/*
 * Counts how often each pixel is drawn, in the int array overlay, instead of painting colours. The
 * IGraphics held in g turns lines, shape outlines, filled shapes, ellipses, rectangles and points
 * into pixels and adds one to each pixel's counter, so overlapping drawings stack up. Lines go
 * through one shared Bresenham drawer, which hands every pixel to one of two visitors: the
 * unchecked one only when the code has found the pixels inside the clip rectangle cx1..cx2 by
 * cy1..cy2, the clipped one otherwise. Colour, alpha and line width are ignored, and transforms
 * and path building throw.
 */
package com.daltevex.crossplatform;

import com.daltevex.geom.PathIterator;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.geom.Shape;
import com.daltevex.igraphics.AbstractIGraphics;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.Edge;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.line.BresenhamLineDrawer;
import com.daltevex.igraphics.line.LineDrawer;

public class AbstractDensityLayer {

    /**
     * Hit counter per pixel, stored row by row and indexed as y * width + x by both visitors and
     * by the fills.
     */
    protected int[] overlay;
    /**
     * Static, so every layer instance shares one drawer; it is given width, height and the visitor
     * on each call.
     */
    static final BresenhamLineDrawer lineDrawer = new BresenhamLineDrawer();
    /**
     * Visitor for pixels that may fall off the overlay; it drops those outside 0..width-1 and
     * 0..height-1, and does not consult the clip rectangle.
     */
    final ClippedVisitor clippedVisitor = new ClippedVisitor();
    /**
     * Visitor with no bounds check, used only after the caller has found every end inside the clip
     * rectangle, so that rectangle must lie inside the overlay.
     */
    final UncheckedVisitor uncheckedVisitor = new UncheckedVisitor();
    /**
     * Overlay size in pixels; width is also the row stride of overlay.
     */
    protected int width;
    protected int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Inclusive clip rectangle, since every test compares the upper bounds with <= or >: cx1 = 0
     * and cx2 = 9 let columns 0 to 9 through.
     */
    protected int cx1;
    protected int cy1;
    protected int cx2;
    protected int cy2;

    /**
     * An IGraphics implementation that increases the pixels of the overlay when used for rendering.
     * This is used to calculate the density at each pixel.
     */
    protected final IGraphics g = new AbstractIGraphics() {
        @Override
        public final boolean isThreadSafe() {
            return true;
        }

        @Override
        public final double getLineWidth() {
            // Width is reported as zero and the setters here ignore their argument, so every
            // stroke adds one for each pixel the line drawer visits.
            return 0;
        }

        @Override
        public final void setLineWidth(double width) {
        }

        @Override
        public final void setGlobalAlpha(double alpha) {
        }

        @Override
        public final CPColor getColor() {
            // No colour is kept, so null is returned; counts never depend on colour or alpha.
            return null;
        }

        @Override
        public final void setColor(CPColor color) {
        }

        @Override
        public final void draw(Shape shape) {
            // A null shape draws nothing. The casts below truncate toward zero, so 3.9 lands in
            // column 3 and -0.5 in column 0.
            if (shape != null) {
                PathIterator pathIterator = shape.getPathIterator();
                final float[] coords = new float[6];
                int x = 0;
                int y = 0;
                // True only for the first line-to after a move-to, and handed to the drawer with
                // each segment.
                boolean moveTo = true;
                while (!pathIterator.isDone()) {
                    int type = pathIterator.currentSegment(coords);
                    switch (type) {
                        case 0: // move to
                            x = (int) coords[0];
                            y = (int) coords[1];
                            moveTo = true;
                            break;
                        case 4: // close
                            break;
                        case 1: // line to
                            int nx = (int) coords[0];
                            int ny = (int) coords[1];
                            // Both ends inside the clip rectangle pick the unchecked visitor;
                            // otherwise the clipped visitor checks each pixel against the overlay.
                            if (x >= cx1 && x <= cx2 && y >= cy1 && y <= cy2 && nx >= cx1 && nx <= cx2 && ny >= cy1 && ny <= cy2) {
                                lineDrawer.drawLine(x, y, nx, ny, width, height, uncheckedVisitor, moveTo);
                            } else {
                                lineDrawer.drawLine(x, y, nx, ny, width, height, clippedVisitor, moveTo);
                            }
                            moveTo = false;
                            // The end of this segment becomes the start of the next, so
                            // consecutive line-tos form one connected polyline.
                            x = nx;
                            y = ny;
                            break;
                        default:
                            // Any segment type other than move, line and close ends the call with
                            // an Error, so shapes given to draw must consist of straight segments.
                            throw new Error("Segmented type " + type + "unsupported");
                    }
                    pathIterator.next();
                }
            }
        }

        @Override
        public final void drawLine(int x1, int y1, int x2, int y2) {
            // The opposite test to draw: any endpoint outside the clip rectangle sends the whole
            // line to the clipped visitor. The last argument is true on every call.
            if (x1 < cx1 || x1 > cx2 || y1 < cy1 || y1 > cy2 || x2 < cx1 || x2 > cx2 || y2 < cy1 || y2 > cy2) {
                lineDrawer.drawLine(x1, y1, x2, y2, AbstractDensityLayer.this.getWidth(), AbstractDensityLayer.this.getHeight(), clippedVisitor, true);
            } else {
                lineDrawer.drawLine(x1, y1, x2, y2, AbstractDensityLayer.this.getWidth(), AbstractDensityLayer.this.getHeight(), uncheckedVisitor, true);
            }
        }

        @Override
        public final void drawLine(double x1, double y1, double x2, double y2) {
            // Casting truncates toward zero, so (2.7, -1.2) becomes (2, -1).
            drawLine((int) x1, (int) y1, (int) x2, (int) y2);
        }

        @Override
        public final void fill(Shape s) {
            // x2 and y2 are the last covered column and row: a box at x 10 with width 5 spans
            // columns 10 to 14.
            Rectangle2D bounds2D = s.getBounds2D();
            int x1 = (int) bounds2D.getX();
            int y1 = (int) bounds2D.getY();
            int x2 = (int) (x1 + bounds2D.getWidth() - 1);
            int y2 = (int) (y1 + bounds2D.getHeight() - 1);

            if (x1 > cx2 || y1 > cy2 || x2 < cx1 || y2 < cy1) {// outside clip
                return;
            }

            // Curves are flattened into line segments with flatness 0.33333, so only move, line
            // and close are expected below; other types are reported and skipped.
            PathIterator pi = s.getFlattenPathIterator(0.33333);
            float[] coords = new float[6];
            // Each pass reads vertices up to a close or the end of the path and fills that polygon
            // on its own, so overlapping subpaths each add their own count.
            while (!pi.isDone()) {
                // Fresh vertex buffers for each subpath; they grow by doubling before they fill.
                int[] xs = new int[100];
                int[] ys = new int[100];
                // x and y hold the start point of the current subpath; line-to never updates them,
                // so the close case and the implicit close after the loop both append this start
                // point.
                int x = 0;
                int y = 0;
                int numberOfVertices = 0;
                boolean moveTo = true;

                while (!pi.isDone()) {
                    int type = pi.currentSegment(coords);
                    switch (type) {
                        case 0: // move to
                            // A move-to inside an open subpath first closes it by appending its
                            // start point; both pieces then stay in one vertex list and are filled
                            // as a single polygon.
                            if (!moveTo) {
                                xs[numberOfVertices] = x;
                                ys[numberOfVertices] = y;
                                numberOfVertices++;
                            }
                            x = (int) coords[0];
                            y = (int) coords[1];
                            xs[numberOfVertices] = x;
                            ys[numberOfVertices] = y;
                            numberOfVertices++;
                            moveTo = false;
                            break;
                        // Appends the start point and sets moveTo, which ends the inner loop once
                        // the iterator has been advanced.
                        case 4: // close
                            xs[numberOfVertices] = x;
                            ys[numberOfVertices] = y;
                            numberOfVertices++;
                            moveTo = true;
                            break;
                        case 1: // line to
                            xs[numberOfVertices] = (int) coords[0];
                            ys[numberOfVertices] = (int) coords[1];
                            moveTo = false;
                            numberOfVertices++;
                            break;
                        default:
                            System.err.println("Unsupported type " + type);
                            break;
                    }
                    // Grows the buffers as soon as fewer than two places are left, so the next
                    // segment's writes (two for a move-to that ends an open subpath), or the
                    // implicit close after the loop, always have room.
                    if (numberOfVertices + 2 > xs.length) {
                        int[] old = xs;
                        xs = new int[xs.length << 1];
                        System.arraycopy(old, 0, xs, 0, old.length);
                        old = ys;
                        ys = new int[ys.length << 1];
                        System.arraycopy(old, 0, ys, 0, old.length);
                    }
                    // The break skips the pi.next() below, so the iterator is advanced here before
                    // leaving.
                    if (moveTo) {
                        if (!pi.isDone()) {
                            pi.next();
                        }
                        break;
                    }

                    pi.next();
                }

                if (!moveTo) {// close the path if it was not closed explicitly
                    xs[numberOfVertices] = x;
                    ys[numberOfVertices] = y;
                    numberOfVertices++;
                }

                // One bucket per column, sized by the larger overlay side so any column index
                // fits. Each bucket is an Edge used only as a list head; its next field links the
                // edges that start in that column.
                int maxElements = Math.max(height, width);
                Edge[] edges = new Edge[maxElements];
                for (int i = 0; i < edges.length; i++) {
                    edges[i] = new Edge();
                }

                // Subpaths with fewer than three vertices fill nothing.
                if (numberOfVertices > 2) {
                    // Scanned columns are the bounding box columns clamped to the clip. Here a
                    // scanline is a column x, and each fill runs down that column in y.
                    int startScan = Math.max((int) bounds2D.getX(), cx1);
                    int endScan = Math.min((int) (bounds2D.getX() + bounds2D.getWidth() - 1), cx2);

                    // Head of the active edge list, kept sorted by intersect; its own fields are
                    // never read.
                    Edge edge = new Edge();

                    // We'll start with the last vertex and create the edges until we meet the first vertex
                    int xPrev = xs[numberOfVertices - 2];
                    // Walks back from the last vertex past vertices sharing its x. vertex ends as
                    // the last one whose predecessor lies in another column, and xPrev, assigned
                    // in the loop condition, holds that predecessor's x.
                    int vertex = numberOfVertices - 1;
                    while (vertex > 0 && (xPrev = xs[vertex - 1]) == xs[vertex]) {
                        vertex--;
                    }

                    // Visits every edge vertex -> vertex2 around the polygon, starting with the
                    // wrap from the chosen last vertex to vertex 0. Each edge is passed with its
                    // lower-x end first, so computeEdge always sees deltaX > 0.
                    for (int vertex2 = 0; vertex2 < numberOfVertices; vertex2++) {
                        if (xs[vertex] != xs[vertex2]) {// edges parallel to the scanlines are skipped
                            Edge newEdge = new Edge();
                            // The edge runs toward larger x. The next vertex after vertex2 with
                            // another x, found by wrapping and skipping vertical runs, tells
                            // computeEdge whether the outline keeps going right past vertex2 or
                            // turns back there.
                            if (xs[vertex] < xs[vertex2]) {// upwardTurn
                                int nextVertex2 = vertex2 + 1;
                                if (nextVertex2 >= numberOfVertices) {
                                    nextVertex2 = 0;
                                }
                                while (xs[vertex2] == xs[nextVertex2]) {
                                    nextVertex2++;
                                    if (nextVertex2 >= numberOfVertices) {
                                        nextVertex2 = 0;
                                    }
                                }
                                computeEdge(edges, vertex, vertex2, xs[nextVertex2], newEdge, xs, ys);
                            } else {// downwardTurn
                                // The edge runs toward smaller x; xPrev, the x of the vertex
                                // before this edge, plays the same role for its high end at
                                // vertex.
                                computeEdge(edges, vertex2, vertex, xPrev, newEdge, xs, ys);
                            }

                            // Only non-vertical edges update xPrev, so vertical runs are looked
                            // through when the next edge is tested.
                            xPrev = xs[vertex];
                        }
                        vertex = vertex2;
                    }

                    Edge previousEdge;
                    Edge nextEdge;
                    // Column by column: add the edges that start here, fill between sorted pairs
                    // of crossings, drop the edges that end here, advance the rest by their slope,
                    // then re-sort.
                    for (int scanline = startScan; scanline <= endScan; scanline++) {// scan
                        previousEdge = edge;
                        Edge e;
                        // nextEdge is saved first because insertEdge rewrites e.next.
                        for (e = edges[scanline].next; e != null; e = nextEdge) {// transfer edges from bucket to edge table
                            nextEdge = e.next;
                            insertEdge(previousEdge, e);
                        }

                        // Fill between each pair of intersections
                        for (e = edge.next; e != null; e = nextEdge.next) {
                            // Crossings are taken two at a time, entering then leaving, so the
                            // active list must hold an even number of edges.
                            nextEdge = e.next;

                            // Rounds both crossings and leaves out the row of the leaving one, so
                            // neighbouring polygons sharing an edge do not count that edge twice.
                            int yStart = (int) (e.intersect + 0.5f);
                            // Example: crossings 3.4 and 7.6 round to 3 and 8, and rows 3 to 7 are
                            // counted in this column.
                            int yEnd = (int) (nextEdge.intersect + 0.5f) - 1;

                            if (yStart <= cy2 && yEnd >= cy1) {// within clip
                                if (yStart < cy1) {
                                    yStart = cy1;
                                }
                                if (yEnd > cy2) {
                                    yEnd = cy2;
                                }
                                for (int index = yStart; index <= yEnd; index++) {
                                    overlay[index * width + scanline]++;
                                }
                            }
                        }

                        // Remove non-active edges, update active edges
                        previousEdge = edge;
                        for (e = edge.next; e != null; ) {
                            // upper is the last column the edge covers, so the edge takes part in
                            // this column's fill and is unlinked afterwards.
                            if (scanline >= e.upper) {
                                // remove edge
                                previousEdge.next = previousEdge.next.next;
                                // previousEdge stays put after an unlink, so the following edge is
                                // relinked to the same predecessor.
                                e = e.next;
                            } else {
                                // dPerScan is the change in y per column, which moves the crossing
                                // on to the next column.
                                e.intersect += e.dPerScan;// update data in edge list
                                previousEdge = e;
                                e = e.next;
                            }
                        }

                        // Resort
                        previousEdge = edge;
                        // Edges with different slopes can pass each other, so the list is emptied
                        // and every edge is reinserted in intersect order before the next column.
                        for (e = edge.next, edge.next = null; e != null; e = nextEdge) {
                            nextEdge = e.next;
                            insertEdge(previousEdge, e);
                        }
                        // Clears this column's bucket; each bucket is read only in its own column.
                        edges[scanline].next = null;
                    }
                }
            }
        }

        // Builds an edge from edge1, the lower-x end, to edge2 and files it in the bucket of its
        // first visible column. Example: (2,10) to (6,18) with cx1 = 4 gives dPerScan 2, intersect
        // 10 + 2 * 2 = 14 and bucket 4. yLimit is an x: if it lies beyond xs[edge2], the outline
        // continues past this end, so upper stops one column short and the next edge alone counts
        // the shared column; at a turning point both edges keep it.
        private void computeEdge(Edge edges[], int edge1, int edge2, int yLimit, Edge edge, int[] xs, int[] ys) {// initialize an edge and put it in the bucket of its first scanline
            float deltaX = xs[edge2] - xs[edge1];
            float deltaY = ys[edge2] - ys[edge1];

            edge.dPerScan = deltaY / deltaX;
            edge.intersect = ys[edge1];

            if (xs[edge1] < cx1) {
                edge.intersect += edge.dPerScan * (cx1 - xs[edge1]);
            }

            if (xs[edge2] < yLimit) {
                edge.upper = xs[edge2] - 1; // just creating the upper limit
            } else {
                edge.upper = xs[edge2]; // just creating the upper limit
            }

            if (xs[edge1] <= cx2 && edge.upper >= cx1) {// within clip
                int scanlineIndex = Math.max(cx1, xs[edge1]);

                insertEdge(edges[scanlineIndex], edge);
            }
        }

        // activeBucket is a head node whose own intersect is never compared; an empty list simply
        // gets edgeToInsert as its first element.
        private void insertEdge(Edge activeBucket, final Edge edgeToInsert) {// put an edge in the edge list sorted by intersect
            Edge previousEdge = activeBucket;
            boolean noEdgeInserted = true;

            for (Edge currentEdge = activeBucket.next; currentEdge != null && noEdgeInserted; ) {
                if (edgeToInsert.intersect < currentEdge.intersect) {
                    noEdgeInserted = false;
                } else {
                    previousEdge = currentEdge;
                    currentEdge = currentEdge.next;
                }
            }

            edgeToInsert.next = previousEdge.next;// insert after the last edge with a lower or equal intersect
            previousEdge.next = edgeToInsert;
        }

        @Override
        public final void drawPoint(Point2D p) {
            // Null points are ignored. Coordinates are truncated and checked only against the
            // overlay bounds, not the clip rectangle.
            if (p != null) {
                clippedVisitor.process((int) p.getX(), (int) p.getY());
            }
        }

        @Override
        public final void fillCircle(Rectangle2D r2) {
            // Ellipses two pixels or less across in either direction are filled as their bounding
            // rectangle.
            if (r2.getWidth() <= 2 || r2.getHeight() <= 2) {
                fillRectangle2D(r2);
                return;
            }

            // Bresenham-style ellipse: horizontal spans are filled from the top and the bottom towards the middle
            int halfWidth = (int) (r2.getWidth() / 2d);
            int halfHeight = (int) (r2.getHeight() / 2d);
            // x counts columns out from the centre and y counts rows from the top edge toward the
            // middle. error, xStep and yStep are integer decision terms: each step adds xStep or
            // yStep to error and a constant increment to that step.
            int x = 0;
            int y = halfHeight;
            long widthSquared = halfWidth * halfWidth;
            long heightSquared = halfHeight * halfHeight;
            long xThreshold = 3L * widthSquared / 4L + 1L;
            long yThreshold = 3L * heightSquared / 4L + 1L;
            long error = heightSquared + widthSquared - 2L * widthSquared * halfHeight;
            long xStep = heightSquared * 3L;
            long yStep = widthSquared * (3 - y - y);
            long xStepIncrement = heightSquared + heightSquared;
            long yStepIncrement = widthSquared + widthSquared;

            Rectangle rect;
            Rectangle rect2;

            // The top band starts on the first row at the centre column, one pixel wide for odd
            // widths and zero for even ones. Width 7 gives halfWidth 3 and one column at x + 3;
            // width 8 gives halfWidth 4 and width 0. rect2 mirrors it on the last row.
            rect = new Rectangle((int) r2.getX() + halfWidth, (int) r2.getY(), (int) r2.getWidth() & 1, 1);
            rect2 = new Rectangle((int) r2.getX() + halfWidth, (int) (r2.getY() + r2.getHeight()) - 1, (int) r2.getWidth() & 1, 1);

            while (y > 0) {
                // A pure x step widens both bands by one column on each side without starting a
                // new row.
                if (error + widthSquared * y < xThreshold) {
                    x++;
                    error += xStep;
                    xStep += xStepIncrement;

                    rect.x--;
                    rect.width += 2;
                    rect2.x--;
                    rect2.width += 2;
                    continue;
                }

                // A pure y step adds a row to each band; rect2 grows upward, so its y moves up as
                // well.
                if (error - heightSquared * x >= yThreshold) {
                    y--;
                    error += yStep;
                    yStep += yStepIncrement;

                    rect.height++;
                    rect2.height++;
                    rect2.y--;
                    continue;
                }

                x++;
                y--;
                error += xStep + yStep;
                xStep += xStepIncrement;
                yStep += yStepIncrement;

                // On a diagonal step the finished bands are filled, but only while the top band
                // ends above the bottom one, so no row is counted twice; new one-row bands then
                // start just inside them.
                if (rect.width > 0 && rect.height > 0) {
                    if (rect.y + rect.height < rect2.y) {
                        fillRectangle2D(rect);
                        fillRectangle2D(rect2);
                    }
                    rect.y += rect.height;
                    rect.height = 1;
                    rect2.y--;
                    rect2.height = 1;
                } else {
                    // An empty band, such as the width-0 start of an even width, just gains the
                    // row instead of being filled.
                    rect.height++;
                    rect2.height++;
                    rect2.y--;
                }

                rect.x--;
                rect.width += 2;
                rect2.x--;
                rect2.width += 2;
            }

            // Once y reaches 0, the rows left between the top and bottom bands are filled once at
            // full width.
            if (rect.y < rect2.y) {// fill the remaining middle part
                rect.x = (int) r2.getX();
                rect.width = (int) r2.getWidth();
                rect.height = rect2.y + rect2.height - rect.y;
                fillRectangle2D(rect);
            } else if (x <= halfWidth) {
                rect.x = (int) r2.getX();
                rect.width = (int) r2.getWidth();
                rect.height = rect.y + rect.height - rect2.y;
                rect.y = rect2.y;
                fillRectangle2D(rect);
            }
        }

        private void fillSpan(int x1, int y, int x2) {
            // Rows outside the clip are dropped before any pixel work.
            if ((y < cy1) || (y > cy2)) {
                return;
            }

            // Columns are not clamped: a span reaching past the clip uses the clipped visitor,
            // which keeps only the overlay bounds.
            if (x1 < cx1 || x1 > cx2 || x2 < cx1 || x2 > cx2) {
                for (int x = x1; x <= x2; x++) {
                    clippedVisitor.process(x, y);
                }
            } else {
                for (int x = x1; x <= x2; x++) {
                    uncheckedVisitor.process(x, y);
                }
            }
        }

        @Override
        public final void fillRectangle2D(Rectangle2D r) {
            int x1 = (int) r.getX();
            // x2 is the last column: x 2.0 with width 3.0 covers columns 2 to 4. Rows run while y
            // < height, so a height of 2.5 gives three rows.
            int x2 = (int) (r.getX() + r.getWidth()) - 1;

            for (int y = 0; y < r.getHeight(); y++) {
                fillSpan(x1, (int) (r.getY() + y), x2);
            }
        }

        @Override
        public final void fillRectangle(int pX, int pY, int width, int height) {
            int x1 = pX;
            // A zero or negative width makes x2 < x1, so each span draws nothing; a non-positive
            // height draws no rows.
            int x2 = pX + width - 1;

            for (int y = 0; y < height; y++) {
                fillSpan(x1, pY + y, x2);
            }
        }

        @Override
        public final void translate(int x, int y) {
            // Transforms and path building are unsupported, so callers pass shapes or coordinates
            // already in overlay pixels.
            throw new UnsupportedOperationException();
        }

        @Override
        public final void rotate(double theta) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void beginPath() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void moveTo(double x, double y) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void lineTo(double x, double y) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void closePath() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void stroke() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void fill() {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * Increases the pixels for unchecked x,y points. The drawing code
     * will already have made sure the points do not become invalid.
     */
    final class UncheckedVisitor implements LineDrawer.LineVisitor {

        /**
         * Reads the enclosing layer's width and overlay on every call, so changes to those fields
         * take effect at once.
         */
        private AbstractDensityLayer owner = AbstractDensityLayer.this;

        public final void process(int x, int y) {
            // Callers must keep x and y inside the overlay, because no check is made here.
            int i = y * owner.width + x;
            owner.overlay[i]++;
        }

    }

    /**
     * Increases the pixels for checked x,y points. The pixels outside this
     * AbstractDensityLayer's boundaries will be dropped
     */
    final class ClippedVisitor implements LineDrawer.LineVisitor {

        private AbstractDensityLayer owner = AbstractDensityLayer.this;

        public final void process(int x, int y) {
            // Pixels off the overlay are dropped without notice; the clip rectangle is not
            // consulted.
            if (x < 0 || y < 0 || x >= owner.width || y >= owner.height) {
                return;
            }
            int i = y * owner.width + x;
            owner.overlay[i]++;
        }
    }
}
