// Stand-in for the Baidu map SDK's projection: Web Mercator with 256-pixel tiles, the map's
// centre at the middle of the view.
package com.baidu.mapapi;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		double worldSize = 256.0 * Math.pow(2, mapView.zoom);
		out.x = (int) Math.round(worldX(point, worldSize) - worldX(mapView.center, worldSize) + mapView.getWidth() / 2.0);
		out.y = (int) Math.round(worldY(point, worldSize) - worldY(mapView.center, worldSize) + mapView.getHeight() / 2.0);
		return out;
	}

	private static double worldX(GeoPoint point, double worldSize) {
		return (point.getLongitudeE6() / 1e6 + 180) / 360 * worldSize;
	}

	private static double worldY(GeoPoint point, double worldSize) {
		double sin = Math.sin(Math.toRadians(point.getLatitudeE6() / 1e6));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
	}
}
