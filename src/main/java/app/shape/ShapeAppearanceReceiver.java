package app.shape;

/**
 * Takes a {@link ShapeAppearance} which describes its shape.
 */
public interface ShapeAppearanceReceiver {

    /**
     * Implementations take the given model as their current shape description.
     */
    void setShapeAppearanceModel(ShapeAppearance model);
}
