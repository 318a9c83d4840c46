/*
 * Builds a shape outline as two ordered lists: path operations that replay lines into a Path, and
 * shadow operations that paint edge and corner shadows. A cursor made of the current point and a
 * direction angle advances with each lineTo. Each lineTo adds an edge shadow, preceded by a corner
 * shadow when the direction turns by at most 180 degrees. reset clears everything for reuse, and
 * applyTo replays the path operations in insertion order.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapePath {

    public float startY;
    public float currentY;
    public float currentX;

    /**
     * Direction in degrees, 270 plus the angle of the last edge; reset sets the starting value.
     */
    public float currentAngle;
    /**
     * Written only by reset, as start plus sweep wrapped below 360.
     */
    public float endAngle;

    public List<PathOperation> pathOperations;
    public List<ShadowOperation> shadowOperations;

    public ShapePath() {
        pathOperations = new ArrayList<>();
        shadowOperations = new ArrayList<>();
        // Starts at the origin facing 270 degrees, with endAngle also 270.
        reset(0F, 270F, 0F);
    }

    /**
     * Leaves all state, including the operation lists, uninitialized.
     */
    public ShapePath(int ignored) {}

    /**
     * Adds a corner shadow turning from the current angle to the given one,
     * unless the turn is more than 180 degrees.
     *
     * @param angle in degrees
     */
    public void arcTo(float angle) {

        if (currentAngle == angle) {
            return;
        }

        // Turn from the current direction wrapped into 0 to 360: current 270 and target 0 give 90,
        // while current 0 and target 270 give 270, which is rejected. Java's % keeps the sign, so
        // a target more than 360 below current gives a negative sweep.
        float sweepAngle = (angle - currentAngle + 360F) % 360F;

        if (sweepAngle > 180F) {
            // Returning early leaves currentAngle unchanged; lineTo sets it afterwards anyway.
            return;
        }

        // A zero-size oval at the current point, which CornerShadowOperation grows by the
        // elevation when drawing.
        ArcPathOperation arc =
                new ArcPathOperation(
                        currentX,
                        currentY,
                        currentX,
                        currentY
                );

        arc.startAngle = currentAngle;
        arc.sweepAngle = sweepAngle;

        // Only a shadow is recorded; applyTo never replays arcs, so the outline stays a polyline.
        shadowOperations.add(
                new CornerShadowOperation(arc)
        );

        currentAngle = angle;
    }

    public void applyTo(Matrix matrix, Path path) {

        for (PathOperation operation : pathOperations) {
            operation.applyTo(matrix, path);
        }
    }

    public void lineTo(float x, float y) {

        LinePathOperation line = new LinePathOperation();
        line.x = x;
        line.y = y;

        pathOperations.add(line);

        EdgeShadowOperation shadowEdge =
                new EdgeShadowOperation(line, currentX, currentY);

        // Example: after lineTo(10,0) from the origin, the edge angle is 0 and the direction stays
        // 270; a following lineTo(10,10) has dx 0, so the angle is 90 and both values are 360.
        float endAngle = 270F + shadowEdge.getAngle();
        float startAngle = 270F + shadowEdge.getAngle();

        // Runs before the edge is added, so the corner shadow at the old point comes first in draw
        // order; for the example the sweep is (360-270+360)%360 = 90.
        arcTo(endAngle);

        shadowOperations.add(shadowEdge);

        // Set even when arcTo skipped the turn, so the next corner is measured from this edge.
        currentAngle = startAngle;
        currentX = x;
        currentY = y;
    }

    /**
     * @param startY       initial Y position
     * @param startAngle   initial angle
     * @param sweepAngle   total sweep angle
     */
    public void reset(float startY, float startAngle, float sweepAngle) {

        this.startY = startY;
        this.currentX = 0F;
        this.currentY = startY;

        this.currentAngle = startAngle;
        // Start 270 with sweep 180 gives 450, which wraps to 90.
        this.endAngle = (startAngle + sweepAngle) % 360F;

        // Cleared in place rather than replaced, so the same list objects stay in use.
        pathOperations.clear();
        shadowOperations.clear();
    }
}
