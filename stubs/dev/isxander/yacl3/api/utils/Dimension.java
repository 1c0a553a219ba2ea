// Stand-in for YACL's box: a position and a size.
package dev.isxander.yacl3.api.utils;

public record Dimension<T extends Number>(T x, T y, T width, T height) {
	public boolean isPointInside(T pointX, T pointY) {
		double px = pointX.doubleValue(), py = pointY.doubleValue(), left = x.doubleValue(), top = y.doubleValue();
		return px >= left && py >= top && px < left + width.doubleValue() && py < top + height.doubleValue();
	}
}
