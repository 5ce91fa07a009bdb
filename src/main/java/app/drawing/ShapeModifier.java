/*
 * Contract for content that transforms a shape's data and returns the changed data.
 */
package app.drawing;

import model.ShapeData;

public interface ShapeModifier extends PathContentItem {
    ShapeData applyShapeModifier(ShapeData shapeData);
}
