/*
 * Static date and time helpers built on Calendar and SimpleDateFormat in the default time zone:
 * parsing, formatting and shifting dates, duration strings, Monday-based week arithmetic and today
 * or past checks. Most string inputs are expected in the yyyy-MM-dd HH:mm:ss form held in
 * DATE_FORMAT_TIME, and the shared simpleDateFormat parses that form for isToday(String),
 * isInThePast and isDateMoreThan24HoursInThePast. A ParseException never leaves these methods;
 * depending on the method, it yields false, an empty string, null or -1. getFirstDayOfWeek and
 * isCurrentWeekBetweenTwoMonths build on getFirstDayOfCurrentWeek, and isTomorrow and isYesterday
 * build on isToday(Date).
 */
package com.cylelix.framework.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {

	public static final String TIMEZONE_PATTERN = "ZZZZ";
    /**
     * The Z is quoted, so it is matched and printed as a literal letter, not as a zone offset.
     */
    public static final String DATE_WITH_TIMEZONE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String UTC_TIMEZONE_ID = "UTC";
    public static final String DATE_FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Shared by the methods that parse the default string form; methods that need another pattern
	 * build their own formatter.
	 */
	public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_TIME);
	
	private static DateFormat ISO_8601_DATE_FORMATTER;
	private static DateFormat TIMEZONE_FORMATTER;
	private static TimeZone UTC_TIMEZONE;

	
	/**
	 * Check if today date is between two dates, after and before.
	 * Dates given as string should have following format : yyyy-MM-dd HH:mm:ss
	 * @param dateAfter normally this date is in the past
	 * @param dateBefore normally this date is in the future
	 * @return
	 */
	public static boolean isTodayBetweenDates(String dateAfter, String dateBefore) {
		boolean result = false;
		try{

            Calendar cal = new GregorianCalendar();
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


            // If either bound fails StringUtils.isEmptyOrNullOrStringNull, the result stays false
            // and nothing is parsed.
            if(!StringUtils.isEmptyOrNullOrStringNull(dateAfter) && !StringUtils.isEmptyOrNullOrStringNull(dateBefore)){
                Date pdateAfter = sdf.parse(dateAfter);
                Date pdateBefore = sdf.parse(dateBefore);
                Date dateToday = cal.getTime();
                // Both bounds are exclusive, so a current time exactly equal to either bound gives
                // false.
                if((dateToday.after(pdateAfter)) && dateToday.before(pdateBefore)){
                    result = true;
                }
            }
        }
        catch (ParseException e){
        }
		return result;
	}

	
	public static String convertMinutesToHours(int minutes, String delimeter){
		// Example: 125 minutes with ":" gives 2 whole hours and 5 minutes, padded to "2:05". Hours
		// are not padded, so 600 gives "10:00".
		return (minutes / 60)+delimeter+((minutes % 60) < 10 ? "0"+(minutes % 60) : (minutes % 60));
	}
	
	public static String convertSecondsToMinutes(int seconds, String delimeter){
		// Same layout as convertMinutesToHours, one unit lower: 65 seconds gives "1:05".
		return (seconds / 60)+delimeter+((seconds % 60) < 10 ? "0"+(seconds % 60) : (seconds % 60));
	}

    public static String convertMillisecToMinutesSeconds(int millisec, String delimeter){
        // Integer division drops the leftover milliseconds: 125999 becomes 125 seconds, then 2
        // minutes and 5 seconds, which gives "2:05".
        int seconds = millisec/1000;
        int minutes = seconds/60;
        seconds = seconds % 60;
        return (minutes)+delimeter+(seconds < 10 ? "0"+( seconds) :  seconds);
    }
	
	/**
	 * Moves the given calendar back to the Monday of its week and returns that same, now changed,
	 * instance, keeping the time of day. Example: a Sunday moves back 6 days, so weeks run Monday
	 * to Sunday whatever the locale's first weekday is.
	 */
	public static Calendar getFirstDayOfCurrentWeek(Calendar cal){
		int firstDayOfWeek = 0;
		int day = cal.get(Calendar.DAY_OF_WEEK);
		if(day == Calendar.SUNDAY) {
			firstDayOfWeek = -6;
		} else if(day == Calendar.SATURDAY) {
			firstDayOfWeek =-5;
		} else if(day == Calendar.FRIDAY) {
			firstDayOfWeek =-4;
		} else if(day == Calendar.THURSDAY) {
			firstDayOfWeek =-3;
		} else if(day == Calendar.WEDNESDAY) {
			firstDayOfWeek =-2;
		} else if(day == Calendar.TUESDAY) {
			firstDayOfWeek =-1;
		} else if(day == Calendar.MONDAY) {
			firstDayOfWeek =0;
		}
		// add carries across month and year boundaries, so a Tuesday that falls on the 1st lands
		// on the last day of the previous month.
		cal.add(Calendar.DAY_OF_YEAR, firstDayOfWeek);
		return cal;
	}

	/**
	 * Returns startDate and every date dayIncrement days after it, up to and including endDate, or
	 * an empty list when startDate is after endDate. dayIncrement must be positive, or the loop
	 * never passes endDate. The first entry is the caller's own Date object.
	 */
	public static ArrayList<Date> getAllDaysBetweenDates(Date startDate, Date endDate, int dayIncrement) {
		ArrayList<Date> dates = new ArrayList<Date>();
		Date currentDate = startDate;
		Calendar c = new GregorianCalendar();
		c.setTime( currentDate );
		while (currentDate.compareTo(endDate) <= 0){
			dates.add(currentDate);
			c.add( Calendar.DATE, dayIncrement );
			currentDate = c.getTime();
		}
		return dates;
	}

    /**
     * A result of -1 signals a parse failure. The formatter is used as given, including its time
     * zone.
     */
    public static long convertDateToMillisec(String date, SimpleDateFormat formatter) {
        long res = -1;
        try {
            Date dateObj = formatter.parse(date);
            res = dateObj.getTime();
        } catch (ParseException e) {
            LogUtils.e("Error while parsing date "+date);
        }
        return res;
    }

    public static String getNowString(String datePattern){
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
        return formatter.format(now);
    }
	
	/**
	 * The source is always read as DATE_FORMAT_TIME, and unparseable input logs and returns an
	 * empty string. Example: a value whose time part is 14:30:00, with pattern HH:mm, gives
	 * "14:30".
	 */
	public static String getFormattedDateFromString(String dateAsString, String datePattern) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_TIME);
		String result = "";
		try {
			Date date = simpleDateFormat.parse(dateAsString);
			SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
			result = formatter.format(date);
		} catch (ParseException e) {
			LogUtils.e("Error while parsing date: "+dateAsString+" to "+datePattern);
		}
		return result;
	}

	/**
	 * Like the two-argument form, but the caller chooses the source pattern; it also returns an
	 * empty string on failure.
	 */
	public static String getFormattedDateFromString(String dateAsString, String dateInSourcePattern, String dateAsTargetPattern) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateInSourcePattern);
		String result = "";
		try {
			Date date = simpleDateFormat.parse(dateAsString);
			SimpleDateFormat formatter = new SimpleDateFormat(dateAsTargetPattern);
			result = formatter.format(date);
		} catch (ParseException e) {
			LogUtils.e("Error while parsing date: "+dateAsString+" to "+dateAsTargetPattern);
		}
		return result;
	}

    /**
     * Converts a dateString to a date using a given pattern
     * @param dateString
     * @param pattern
     * @return
     */
    public static Date convertToDate(final String dateString, final String pattern) {
        // Returns null instead of throwing when parsing fails, so callers must check for null.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (final ParseException e) {
            LogUtils.e("Error while converting " + dateString + " to Date");
            date = null;
        }
        return date;
    }

    public static boolean isToday(String dateString) {
		boolean result = true;
		//Day reference
		Calendar date = Calendar.getInstance();
		date.setTime(new Date());
		//Day to check
		Calendar dateToTest = Calendar.getInstance();
		try {
			Date dateToTestDate = simpleDateFormat.parse(dateString);
			dateToTest.setTime(dateToTestDate);
		} catch (ParseException e) {
			LogUtils.e("Error while parsing date: "+dateString+" to yyyy-MM-dd HH:mm:ss");
			return false;
		}
		// Only year, month and day are compared, so any time on the current calendar day counts; a
		// parse failure has already returned false.
		if (dateToTest.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&  dateToTest.get(Calendar.MONTH) == date.get(Calendar.MONTH) && dateToTest.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)){
			return result;
		}
		else return false;
	}

	public static String convertDate(Date date, String targetDatePattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(targetDatePattern);
		return formatter.format(date);
	}
	

	/**
	 * Strictly earlier than now, to the millisecond; an unparseable string counts as not in the
	 * past.
	 */
	public static boolean isInThePast(String dateString) {
		Calendar date = Calendar.getInstance();
		date.setTime(new Date());
		//Day to check
		Calendar dateToTest = Calendar.getInstance();
		try {
			Date dateToTestDate = simpleDateFormat.parse(dateString);
			dateToTest.setTime(dateToTestDate);
		} catch (ParseException e) {
			LogUtils.e("Error while parsing date: "+dateString+" to yyyy-MM-dd HH:mm:ss");
			return false;
		}
		return dateToTest.before(date);
	}
	
	/**
	 * Pads to two digits: 7 becomes "07", and 12 stays "12".
	 */
	public static String addZeroIfNeeded(int value){
		if(value > 9){
			return value+"";
		}
		else{
			return "0"+value;
		}
	}
	
	 /**
     * Retorna o número de dias que um mês tem
     * @param month
     * @param year
     * @return
     */
    public static int getNumberOfDay(int month, int year) {
        // month is zero-based, as in Calendar.MONTH, so Calendar.FEBRUARY is 1.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Pinning the day to 1 keeps a current day such as 31 from pushing a shorter month into
        // the next one when the fields are resolved.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the same time on the following day
     * @param date
     * @return
     */
    public static Date getNextDay(Date date){

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }
    
    /**
     * Retorna a semana atual
     * @return
     */
    public static int getCurrentWeekNumber(){
		// WEEK_OF_YEAR follows the default locale's first-day-of-week and minimal-days rules,
		// which can differ from the Monday-based weeks of getFirstDayOfCurrentWeek.
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.WEEK_OF_YEAR);
	}
	
	/**
	 * Helper para descubrir se a semana atual esta em debeito entre dois meses
	 * @param aDay
	 * @return
	 */
	public static boolean isCurrentWeekBetweenTwoMonths(Calendar aDay){
		// This also changes aDay itself to the week's Monday, since getFirstDayOfCurrentWeek
		// modifies and returns the same calendar.
		Calendar calendar = DateUtils.getFirstDayOfCurrentWeek(aDay);
		int month = calendar.get(Calendar.MONTH);
		// roll changes only the day of year and leaves the year field as it is. The day six days
		// after the Monday, that is the Sunday, is then checked for a different month.
		calendar.roll(Calendar.DAY_OF_YEAR, 6);
		int month2 = calendar.get(Calendar.MONTH);
		if(month != month2){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Return the Calendar of the first day of a week, knownig its week number
	 * @param week
	 * @param year
	 * @return
	 */
	public static Calendar getFirstDayOfWeek(int week, int year){
		Calendar cal =  Calendar.getInstance();
		// Unset fields such as the day of week keep today's values, so the computed day lies
		// somewhere in the requested week before it is moved to that week's Monday.
		cal.set(Calendar.WEEK_OF_YEAR, week);
		cal.set(Calendar.YEAR, year);
		// forces the calendar fields to be recomputed before rolling
		cal.getTimeInMillis();
		return DateUtils.getFirstDayOfCurrentWeek(cal);
	}
	
	/**
	 * Check if dateToCheck is before an another date (date)
	 * @param dateToCheck 
	 * @param date
	 * @return
	 */
	public static boolean isBeforeDate(String dateToCheck, String date) {
		// Compares the strings character by character, so it orders dates only when both use the
		// same fixed-width, largest-unit-first form, such as yyyy-MM-dd HH:mm:ss.
		return dateToCheck.compareTo(date) < 0;
	}
	
	/**
	 * Check if dateToCheck is after an another date (date)
	 * @param dateToCheck 
	 * @param date
	 * @return
	 */
	public static boolean isAfterDate(String dateToCheck, String date) {
		// Same lexicographic rule as isBeforeDate.
		return dateToCheck.compareTo(date) > 0;
	}
	
	public static boolean isDateMoreThan24HoursInThePast(String date) {
		boolean result = false;
		Calendar limit = Calendar.getInstance();
		// The limit is now minus one calendar day. A date equal to or later than the limit gives
		// false, and so does an unparseable one.
		limit.add(Calendar.DAY_OF_YEAR, -1);
		Calendar dateToCheck = Calendar.getInstance();
		Date dateTmp;
		try {
			dateTmp = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			return result;
		}
		dateToCheck.setTime(dateTmp);
		LogUtils.e("Date: limit "+simpleDateFormat.format(limit.getTime())+" / current "+date);
		result = dateToCheck.before(limit);
		return result;
	}
	
	/**
	 * Parses with pattern, shifts by value units of the Calendar field calendarDateOption (for
	 * example Calendar.DATE), and formats back with the same pattern, so fields missing from the
	 * pattern are also missing from the result. Returns an empty string if parsing fails.
	 */
	public static String add(String date, String pattern, int calendarDateOption, int value) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		String result = "";
		try {
			Date d = simpleDateFormat.parse(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			calendar.add(calendarDateOption, value);
			result = simpleDateFormat.format(calendar.getTime());
		} catch (ParseException e) {
			LogUtils.e("Error while parsing date: "+date+" to "+pattern);
		}
		return result;
	}

	/**
	 * A negative daysToAdd moves backwards; isTomorrow and isYesterday rely on this.
	 */
	public static Date addDays(Date date, int daysToAdd){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DATE, daysToAdd);
		return cal.getTime();
	}

    public static boolean isToday(Date date){
        boolean result = false;

        try {
            // Formatting to day, month and year and parsing back drops the time of day, so two
            // Dates compare equal exactly when they fall on the same local calendar day.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dateToTest = sdf.parse(sdf.format(date));
            Date today = sdf.parse(sdf.format(new Date()));

            if(today.compareTo(dateToTest) == 0)
                result = true;
        } catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

	public static boolean isTomorrow(Date date){
		// Moving the date back one day turns tomorrow into today: a Date one day ahead of now,
		// shifted by -1, matches today.
		return isToday(addDays(date, -1));
	}

    public static boolean isYesterday(Date date){
        // The mirror of isTomorrow: a date from yesterday, moved forward one day, is today.
        return isToday(addDays(date, 1));
    }

	public static Date getOnlyDate(Date date) {

		// Clearing the hour, minute, second and millisecond fields gives midnight at the start of
		// that day in the default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);

		return calendar.getTime();
	}

	public static String getCurrentTimezone() {
		// The formatter is built once, on the first call, and then reused; its zone is set to the
		// default zone of that moment.
		if (TIMEZONE_FORMATTER == null) {
			UTC_TIMEZONE = TimeZone.getTimeZone(UTC_TIMEZONE_ID);
			TIMEZONE_FORMATTER = new SimpleDateFormat(TIMEZONE_PATTERN);
			TIMEZONE_FORMATTER.setTimeZone(TimeZone.getDefault());
		}
		return TIMEZONE_FORMATTER.format(new Date());
	}

}
