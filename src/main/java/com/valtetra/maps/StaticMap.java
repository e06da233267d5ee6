package com.valtetra.maps;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds the URL of a Google static map image: size, zoom and markers.
 */
public class StaticMap
{
	private static final String BASE_URL = "https://maps.googleapis.com/maps/api/staticmap";

	private int width;
	private int height;
	/**
	 * -1 means unset, and any negative zoom leaves the parameter out.
	 */
	private int zoom = -1;
	private final List<String> markers = new ArrayList<>();

	/**
	 * Image size in pixels.
	 */
	public StaticMap size(int width, int height)
	{
		this.width = width;
		this.height = height;
		return this;
	}

	/**
	 * Zoom level, 0 (world) to 21 (buildings); without it the map fits the markers.
	 */
	public StaticMap zoom(int zoom)
	{
		this.zoom = zoom;
		return this;
	}

	/**
	 * Adds a marker; a point without coordinates is left out.
	 */
	public StaticMap marker(Marker.Style style, GeoPoint point)
	{
		if (point.hasCoordinates())
		{
			markers.add("color:" + style.color + "|" + point.toParameter());
		}
		return this;
	}

	public URL toURL() throws MalformedURLException
	{
		StringBuilder sb = new StringBuilder(BASE_URL);
		// Size is always written; width and height stay 0 when size is never called.
		sb.append("?size=").append(width).append('x').append(height);
		if (zoom >= 0)
		{
			sb.append("&zoom=").append(zoom);
		}
		for (String marker : markers)
		{
			// The pipe between style and position is percent-encoded as %7C, because URL does not
			// encode it.
			sb.append("&markers=").append(marker.replace("|", "%7C"));
		}
		return new URL(sb.toString());
	}

	/**
	 * A position in degrees.
	 */
	public static class GeoPoint
	{
		private final double latitude;
		private final double longitude;

		public GeoPoint(double latitude, double longitude)
		{
			this.latitude = latitude;
			this.longitude = longitude;
		}

		public double latitude()
		{
			return latitude;
		}

		public double longitude()
		{
			return longitude;
		}

		/**
		 * False for NaN or values outside the latitude and longitude ranges.
		 */
		public boolean hasCoordinates()
		{
			return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
		}

		String toParameter()
		{
			// Locale.US keeps "." as the decimal sign, e.g. "45.764043,4.835659"; a locale with a
			// decimal comma would clash with the comma that separates latitude and longitude.
			return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
		}
	}

	public static class Marker
	{
		public enum Style
		{
			RED("red");

			private final String color;

			Style(String color)
			{
				this.color = color;
			}
		}
	}
}
