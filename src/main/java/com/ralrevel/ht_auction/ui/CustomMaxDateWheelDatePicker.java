/*
 * Three-wheel year/month/day picker whose wheel lists end at a limit date held in calendar (today
 * by default), while changedCalendar holds the picked date. The constructor fills the wheels up to
 * the limit and selects it. Each wheel selection calls onItemSelected, which trims the month and
 * day lists to what the limit and the month's length allow, stores the picked date and passes it
 * to dateChangeListener. updateDate rebuilds the lists and moves the wheels to a given date
 * without notifying anyone. setDate only moves both calendars; the wheels change only through
 * updateDate or a selection.
 */
package com.ralrevel.ht_auction.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.huitong.yunhuipai.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class CustomMaxDateWheelDatePicker extends FrameLayout implements WheelPicker.OnItemSelectedListener {

    public final WheelPicker yearPicker;
    public final WheelPicker monthPicker;
    public final WheelPicker dayPicker;

    public final Lazy format;

    /**
     * Holds the date last picked or set; onItemSelected and updateDate also use it as scratch to
     * find a month's length before they overwrite it with the picked date.
     */
    public final Lazy changedCalendar = (Lazy) LazyKt.lazy(ChangedCalendarFactory.INSTANCE);

    /**
     * The limit date: the last year, month and day the wheels offer. It starts as the moment the
     * picker is created and changes only through setDate.
     */
    public final Lazy calendar = (Lazy) LazyKt.lazy(CalendarFactory.INSTANCE);
    /**
     * The start year that the data begin with, by default is 1900.
     */
    public int startYear = 1900;

    public DateChangeListener dateChangeListener = DateChangeListener.INSTANCE;
    /**
     * Number of years to move startYear back by. It is 0 until the end of the constructor, where
     * it becomes -1, the value that turns the shift off.
     */
    public int yearDateLength;

    private final SimpleDateFormat getFormat() {
        return (SimpleDateFormat) this.format.getValue();
    }

    public CustomMaxDateWheelDatePicker(Context context) {
        this(context, null);
    }

    public CustomMaxDateWheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this);

        View view = findViewById(R.id.year);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.year)");
        this.yearPicker = (WheelPicker) view;
        view = findViewById(R.id.month);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.month)");
        this.monthPicker = (WheelPicker) view;
        view = findViewById(R.id.day);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.day)");
        this.dayPicker = (WheelPicker) view;
        this.yearPicker.setOnItemSelectedListener(this);
        this.monthPicker.setOnItemSelectedListener(this);
        this.dayPicker.setOnItemSelectedListener(this);

        // Reads today's date from the limit calendar and writes it to both calendars, so the
        // picked date starts equal to the limit; set keeps the time of day.
        int year = this.getCalendar().get(Calendar.YEAR);
        int month = this.getCalendar().get(Calendar.MONTH) + 1;
        int day = this.getCalendar().get(Calendar.DAY_OF_MONTH);
        this.getCalendar().set(year, month - 1, day);
        this.getChangedCalendar().set(year, month - 1, day);
        year = this.getCalendar().get(Calendar.YEAR);

        // yearDateLength still holds its default 0 here, so this subtracts nothing.
        if (this.yearDateLength != -1) {
            this.startYear -= this.yearDateLength;
        }
        // The year list runs from startYear to the limit year, e.g. 1900..2024 gives 125 items, so
        // a year's wheel position is year - startYear.
        this.setYearData(year);

        month = this.getCalendar().get(Calendar.MONTH) + 1;
        this.setMonthData(month);
        day = this.getCalendar().get(Calendar.DAY_OF_MONTH);
        this.setDayData(day);
        this.yearPicker.setSelectedItemPosition(year - this.startYear);
        // The month and day lists start at 1, hence the -1 to get a position.
        this.monthPicker.setSelectedItemPosition(month - 1);
        this.dayPicker.setSelectedItemPosition(day - 1);
        // From here on, -1 turns off the startYear shift in updateDate until setYearDateLength
        // sets another value.
        this.yearDateLength = -1;
        this.format = (Lazy) LazyKt.lazy(DateFormatFactory.INSTANCE);
    }


    private final Calendar getCalendar() {
        return (Calendar) this.calendar.getValue();
    }

    private final Calendar getChangedCalendar() {
        return (Calendar) this.changedCalendar.getValue();
    }


    public final Date getSelectedDate() {
        Date time = this.getChangedCalendar().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "mChangedCalendar.time");
        return time;
    }

    public final int getYearDateLength() {
        return this.yearDateLength;
    }

    public final void setYearDateLength(int length) {
        this.yearDateLength = length;
    }

    public final WheelPicker getYearPicker() {
        return this.yearPicker;
    }

    public final WheelPicker getMonthPicker() {
        return this.monthPicker;
    }

    public final WheelPicker getDayPicker() {
        return this.dayPicker;
    }

    public final String getPickerValue(WheelPicker picker) {
        // Items are the Integer lists built by the set*Data methods, so onItemSelected can parse
        // this string back to a number.
        return String.valueOf(picker.getData().get(picker.getCurrentItemPosition()));
    }

    /**
     * Update the date and the day range based on selected wheel pickers.
     *
     * @param picker the picker who made the selection
     * @param data   the item which was selected
     */
    @Override
    public final void onItemSelected(WheelPicker picker, Object data) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        Intrinsics.checkNotNullParameter(data, "data");
        int year = Integer.parseInt(this.getPickerValue(this.yearPicker));
        int month = Integer.parseInt(this.getPickerValue(this.monthPicker));
        // A day pick changes no list; a year or month pick may change the month or day range.
        if (picker.getId() != R.id.day) {
            if (picker.getId() == R.id.year) {
                int currentYear = year;
                Calendar calendar = this.getCalendar();
                // In the limit year the months stop at the limit month; other years get all 12.
                if (currentYear == calendar.get(Calendar.YEAR)) {
                    this.setMonthData(this.getCalendar().get(Calendar.MONTH) + 1);
                } else {
                    this.setMonthData(12);
                }
                // Read again because the month list may have just been replaced.
                month = Integer.parseInt(this.getPickerValue(this.monthPicker));
            }

            // From the limit month of the limit year on, the days stop at the limit day; otherwise
            // the list covers the whole month.
            if ((year == this.getCalendar().get(Calendar.YEAR)) && (month >= this.getCalendar().get(Calendar.MONTH) + 1)) {
                this.setDayData(this.getCalendar().get(Calendar.DAY_OF_MONTH));
            } else {
                // month is 1-based, so it doubles as the 0-based index of the next month: for 2023
                // and 2 this sets March 1, and stepping back a day gives February 28, so the day
                // list is 1..28.
                this.getChangedCalendar().set(year, month + 1 - 1, 1);
                this.getChangedCalendar().add(Calendar.DAY_OF_MONTH, -1);
                this.setDayData(this.getChangedCalendar().get(Calendar.DAY_OF_MONTH));
            }
        }

        // The day is read after the lists are rebuilt; the picked date then replaces the scratch
        // value in changedCalendar before the listener gets it.
        int day = Integer.parseInt(this.getPickerValue(this.dayPicker));
        this.getChangedCalendar().set(year, month - 1, day);
        DateChangeListener listener = this.dateChangeListener;
        Date time = this.getChangedCalendar().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "mChangedCalendar.time");
        listener.invoke(time);
    }

    /**
     * Rebuilds all three lists around date and moves the wheels to it without calling
     * dateChangeListener; the limit year comes from calendar.
     */
    public final void updateDate(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int currentYear = this.getCalendar().get(Calendar.YEAR);
        // Runs on every call, so with yearDateLength 5, two calls move startYear back 10 years in
        // total.
        if (this.yearDateLength != -1) {
            this.startYear -= this.yearDateLength;
        }
        this.setYearData(currentYear);
        month %= 12;
        // Before the limit year, all 12 months are offered and the days cover the whole month.
        // month is 0-based, so set(year, month + 1, 1) is the first of the next month: December
        // (11) rolls to January 1 of year + 1, and one day back gives 31.
        if (year < currentYear) {
            this.setMonthData(12);
            this.getChangedCalendar().set(year, month + 1, 1);
            this.getChangedCalendar().add(Calendar.DAY_OF_MONTH, -1);
            this.setDayData(this.getChangedCalendar().get(Calendar.DAY_OF_MONTH));
        } else {
            this.setMonthData(this.getCalendar().get(Calendar.MONTH) + 1);
            // Months before the limit month get a full day list; from the limit month on, the days
            // stop at the limit day.
            if (month < this.getCalendar().get(Calendar.MONTH)) {
                this.getChangedCalendar().set(year, month + 1, 1);
                this.getChangedCalendar().add(Calendar.DAY_OF_MONTH, -1);
                this.setDayData(this.getChangedCalendar().get(Calendar.DAY_OF_MONTH));
            } else {
                this.setDayData(this.getCalendar().get(Calendar.DAY_OF_MONTH));
            }
        }

        // Stores the date after the scratch use above. The positions follow the list layouts: year
        // - startYear, the 0-based month, and day - 1.
        this.getChangedCalendar().set(year, month, day);
        this.yearPicker.setSelectedItemPosition(year - this.startYear);
        this.monthPicker.setSelectedItemPosition(month);
        this.dayPicker.setSelectedItemPosition(day - 1);
    }

    /**
     * Moves both the limit and the picked date to date and returns this for chaining; the wheels
     * keep their lists and positions until updateDate or a selection rebuilds them.
     */
    public final CustomMaxDateWheelDatePicker setDate(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = this.getCalendar();
        calendar.set(year, month - 1, day);
        calendar = this.getChangedCalendar();
        calendar.set(year, month - 1, day);
        return this;
    }

    /**
     * Throws when startYear is after endYear. Skips the rebuild when the list already runs from
     * startYear to endYear, comparing the boxed Integer items by equals.
     */
    private final void setYearData(int endYear) {
        int start = this.startYear;
        if (start > endYear)
            throw new IllegalArgumentException("startYear > endYear");

        if (Intrinsics.areEqual(this.yearPicker.getData().get(0), start)
                && Intrinsics.areEqual(this.yearPicker.getData().get(this.yearPicker.getData().size() - 1), endYear)) {
            return;
        }

        WheelPicker picker = this.yearPicker;

        // Inclusive range, so 2020..2024 yields five items.
        Iterable<Integer> range = new IntRange(start, endYear);

        Collection items = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();

        while (it.hasNext()) {
            items.add(((IntIterator) it).nextInt());
        }

        List data = (List) items;
        picker.setData(data);
    }

    private final void setMonthData(int lastMonth) {
        // Only the last item is checked, since the lists built here start at 1.
        if (Intrinsics.areEqual(this.monthPicker.getData().get(this.monthPicker.getData().size() - 1), lastMonth)) {
            return;
        }

        WheelPicker picker = this.monthPicker;
        Iterable<Integer> range = new IntRange(1, lastMonth);

        Collection items = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();

        while (it.hasNext()) {
            items.add(((IntIterator) it).nextInt());
        }

        List data = (List) items;
        picker.setData(data);
    }

    private final void setDayData(int lastDay) {
        // As with months, an unchanged last day means the list is kept.
        if (Intrinsics.areEqual(this.dayPicker.getData().get(this.dayPicker.getData().size() - 1), lastDay)) {
            return;
        }

        WheelPicker picker = this.dayPicker;
        Iterable<Integer> range = new IntRange(1, lastDay);

        Collection items = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();

        while (it.hasNext()) {
            items.add(((IntIterator) it).nextInt());
        }

        List data = (List) items;
        picker.setData(data);
    }

    /**
     * Formats getSelectedDate as yyyy-MM-dd, e.g. 2024-03-05, using the picker's lazily made
     * format.
     */
    public static String formatSelectedDate(CustomMaxDateWheelDatePicker dateWheelDatePicker) {
        DateFormat format = dateWheelDatePicker.getFormat();
        Intrinsics.checkNotNull(format);
        String result = format.format(dateWheelDatePicker.getSelectedDate());
        Intrinsics.checkNotNullExpressionValue(result, "format!!.format(getSelectedDate())");
        return result;
    }
}
