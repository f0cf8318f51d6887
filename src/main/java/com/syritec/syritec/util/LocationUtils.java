package com.syritec.syritec.util;

import android.location.Location;
import android.media.ExifInterface;

import com.syritec.common.ExtKt;

import java.io.IOException;
import java.util.Locale;

/**
 * Distance texts and photo EXIF helpers. Distances are taken in meters and shown in the units of
 * the device's country (feet and miles in the US, meters and kilometers elsewhere), the same way as
 * com.syritec.common.ExtKt, which does the conversions.
 */
public class LocationUtils {

    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD
    };

    public static double metersToMiles(double meters) {
        return ExtKt.metersToMiles(meters);
    }

    public static Double milesToMeters(Double miles) {
        return ExtKt.milesToMeters(miles);
    }

    /**
     * Distance with its unit, e.g. "1.5 km".
     */
    public static String getLocalDistance(double meters) {
        return ExtKt.getLocalDistance(meters, ApplicationState.getContext());
    }

    /**
     * Distance of a place in the search results, with its unit.
     */
    public static String getSearchPlaceLocalDistance(double meters) {
        return getLocalDistance(meters);
    }

    /**
     * Distance of the restaurant on the explore details screen, with its unit.
     */
    public static String getLocalDistanceExplore(double meters) {
        return getLocalDistance(meters);
    }

    /**
     * Only the number of the distance, in the unit getLocalDistanceUnitProfile gives: whole feet or
     * meters, miles or kilometers with one decimal.
     */
    public static String getLocalDistanceProfile(double meters) {
        if (Locale.getDefault().getCountry().equals("US")) {
            if (meters > ExtKt.METERS_PER_999_FT) {
                return String.format(Locale.getDefault(), "%.1f", ExtKt.metersToMiles(meters));
            }
            return String.valueOf(Math.round(ExtKt.metersToFt(meters)));
        }
        if (meters >= 1000) {
            return String.format(Locale.getDefault(), "%.1f", meters / 1000);
        }
        return String.valueOf(Math.round(meters));
    }

    /**
     * Unit of getLocalDistanceProfile: mi, ft, km or m.
     */
    public static String getLocalDistanceUnitProfile(double meters) {
        return ExtKt.getLocalDistanceUnit(meters);
    }

    /**
     * Where the photo was taken, or null when its EXIF data has no GPS position.
     */
    public static Location getLocationFromExif(ExifInterface exifInterface) {
        float[] latLong = new float[2];
        if (!exifInterface.getLatLong(latLong)) {
            return null;
        }
        Location location = new Location("exif");
        location.setLatitude(latLong[0]);
        location.setLongitude(latLong[1]);
        return location;
    }

    /**
     * When the photo was taken, as EXIF writes it (2017:03:05 14:30:00), or null when unknown.
     */
    public static String getImageDateString(String filePath) {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            String date = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (date == null) {
                date = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            }
            return date;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the date, camera and GPS tags and the orientation of one JPEG to another.
     */
    public static void copyExif(String fromPath, String toPath) throws IOException {
        copyExif(fromPath, toPath, true);
    }

    /**
     * Like copyExif, for a copy that is already upright: its orientation is left as it is.
     */
    public static void copyExifWithoutOrientation(String fromPath, String toPath) throws IOException {
        copyExif(fromPath, toPath, false);
    }

    private static void copyExif(String fromPath, String toPath, boolean withOrientation) throws IOException {
        ExifInterface from = new ExifInterface(fromPath);
        ExifInterface to = new ExifInterface(toPath);
        for (String tag : EXIF_TAGS) {
            String value = from.getAttribute(tag);
            if (value != null) {
                to.setAttribute(tag, value);
            }
        }
        if (withOrientation) {
            String orientation = from.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientation != null) {
                to.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            }
        }
        to.saveAttributes();
    }
}
