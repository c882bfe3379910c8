/*
 * Room type converters that turn a Date into its epoch-millisecond Long and back, letting null
 * pass through both ways.
 */
package net.renrarix.situate.RoomDb.tools;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

public class DateTypeConverter {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
