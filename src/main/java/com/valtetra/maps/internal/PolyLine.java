package com.valtetra.maps.internal;

import com.valtetra.maps.StaticMap;

public final class PolyLine
{
	private PolyLine() {}
	
    /**
     * Encode a list of Positions
     * 
     * @param points array of points to be encoded
     * @return A string representing the polyline, or null if a point has no coordinates
     */
    public static String encode(StaticMap.GeoPoint[] points) throws IllegalArgumentException
    {
        // Stays empty for an empty array, so that case returns "" and not null.
        StringBuilder sb = new StringBuilder();

        // all intermediate values have been multiplied by 1e5.
        int prevLat = 0, prevLng = 0;

        for (StaticMap.GeoPoint point : points) {

            // Any point without coordinates drops the whole result, including points already
            // encoded.
            if(!point.hasCoordinates())
                return null;

            // The cast truncates toward zero, it does not round: 12.345678 becomes 1234567.
            int olat = (int) (point.latitude() * 1e5d);
            int olng = (int) (point.longitude() * 1e5d);

            // Latitude must be written before longitude for every point; decoders read the values
            // in pairs in that order.
            sb.append(encodeSigned(olat - prevLat));
            sb.append(encodeSigned(olng - prevLng));

            prevLat = olat;
            prevLng = olng;
        }

        return sb.toString();
    }

    /**
     * Encode signed values
     * 
     * @param num signed int to encode
     * @return StringBuilder of the encoded value
     */
    private static StringBuilder encodeSigned(int num) {

    	// Moves the sign into bit 0 so small negatives stay small. For example, -1 gives -2, and
    	// inverting that gives 1, while +1 gives 2.
    	int sgn_num = num << 1; //shift the whole thing to the left by 1 bit.
        if (num < 0) {
            num = ~(sgn_num); //if negative, invert every bit
        } else {
            num = sgn_num;
        }
        return encode(num);
    }

    /**
     * Encode a number
     * 
     * @param num number to encode
     * @return StringBuilder of the encoded value
     */
    private static StringBuilder encode(final int num) {
        StringBuilder buffer = new StringBuilder();

        int value, nextValue = num;

        // Splits the value into 5-bit groups, lowest group first. Every group except the last sets
        // 0x20 to mark that another group follows.
        while (nextValue >= 32) {
            value = nextValue;
            
            nextValue >>= 5;
            value &= 0x1f;
            value |= 0x20;

            // Adding 63 makes every group a printable ASCII character; a final group of 0 becomes
            // '?'.
            value += 63;
            buffer.append((char) (value));
        }

        nextValue += 63;
        buffer.append((char) (nextValue));

        return buffer;
    }
}
