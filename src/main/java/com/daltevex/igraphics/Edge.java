/*
 * A singly linked node for one edge, holding an upper y, an x intersect and an x step.
 */
package com.daltevex.igraphics;

public class Edge {
    public int upper; // upper y value
    public float intersect, dPerScan; // x intersect and inverse of slope
    public Edge next;

    /**
     * Walks from this node along next, e.g. "xI:1.5 yU:10, xI:3.0 yU:20"; a cyclic chain never
     * ends.
     */
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        Edge cur = this;
        while (cur != null) {
            if (cur != this) {
                strBuilder.append(", ");
            }
            strBuilder.append("xI:").append(cur.intersect);
            strBuilder.append(" yU:").append(cur.upper);
            cur = cur.next;
        }
        return strBuilder.toString();
    }
}
