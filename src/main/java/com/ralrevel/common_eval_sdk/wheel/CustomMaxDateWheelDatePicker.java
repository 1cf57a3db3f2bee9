/*
 * Shows five wheels for year, month, day, hour and minute, and caps the year, month and day lists
 * at a reference date. The reference date starts as the construction time and withDate can move
 * it. Two lazily made calendars are shared: one holds the reference cap and the other holds the
 * current selection, which also serves as scratch space for working out a month's length. The
 * constructor builds every list and selects now, and setSelectedDate rebuilds the lists around a
 * given date. Each wheel scroll goes through onItemSelected, which trims the month and day lists,
 * stores the selection and calls onDateChanged.
 */
package com.ralrevel.common_eval_sdk.wheel;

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
import java.util.Date;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class CustomMaxDateWheelDatePicker extends FrameLayout implements WheelPicker.OnItemSelectedListener {
    /**
     * Number of years to move startYear back by when the year list is built; -1 means no shift. It
     * is 0 during construction and the constructor sets it to -1 at the end. After that, a value
     * set through setYearDateLength is subtracted on every setSelectedDate call while it is not
     * -1.
     */
    public int yearDateLength;
    public final WheelPicker yearPicker;
    public final WheelPicker monthPicker;
    public final WheelPicker dayPicker;
    public final WheelPicker hourPicker;
    public final WheelPicker minPicker;
    /**
     * Selection calendar that getSelectedDate reads. onItemSelected and setSelectedDate also use
     * it briefly to find a month's last day, then write the selection back into it.
     */
    public final Lazy changedCalendarHolder$delegate = (Lazy) LazyKt.lazy(ChangedCalendarProvider.INSTANCE);

    private final Calendar getMChangedCalendar() {
        return (Calendar) this.changedCalendarHolder$delegate.getValue();
    }

    /**
     * Reference calendar whose year, month and day are the upper bounds of the year, month and day
     * lists. It starts at the construction time, and withDate moves it.
     */
    public final Lazy calendarHolder$delegate = (Lazy) LazyKt.lazy(CalendarProvider.INSTANCE);

    private final Calendar getMCalendar() {
        return (Calendar) this.calendarHolder$delegate.getValue();
    }

    /**
     * First year of the year list, so wheel position 0 is this year and a year's position is year
     * - startYear.
     */
    public int startYear = 1900;

    @Override
    public final void onItemSelected(WheelPicker picker, Object data) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        Intrinsics.checkNotNullParameter(data, "data");
        int selectYear = Integer.parseInt(getPickerValue(yearPicker));
        int selectMonth = Integer.parseInt(getPickerValue(monthPicker));
        // Only a day change skips this block; a year, month, hour or minute change recomputes the
        // day cap.
        if (picker.getId() != R.id.day) {
            // A new year can change how many months are allowed: the reference year stops at the
            // reference month and other years get 12. The month is read again because its list may
            // have been replaced.
            if (picker.getId() == R.id.year) {
                setMonthData(selectYear == getMCalendar().get(Calendar.YEAR) ? getMCalendar().get(Calendar.MONTH) + 1 : 12);
                selectMonth = Integer.parseInt(getPickerValue(monthPicker));
            }
            final Calendar calendar;
            // In the reference year, a month at or past the reference month caps days at the
            // reference day. For example, a reference of 15 Mar 2024 with March 2024 selected
            // gives days 1..15.
            if (selectYear == getMCalendar().get(Calendar.YEAR) && selectMonth >= getMCalendar().get(Calendar.MONTH) + 1) {
                calendar = getMCalendar();
            } else {
                // The day before the 1st of the following month is the last day of the selected month
                getMChangedCalendar().set(selectYear, selectMonth + 1 - 1, 1);
                // Calendar months are 0-based, so the 1-based selectMonth names the next month.
                // For February 2023 the set gives 1 March and stepping back one day gives the
                // 28th, so days run 1..28; for December the month rolls into January of the next
                // year.
                getMChangedCalendar().add(Calendar.DAY_OF_MONTH, -1);
                calendar = getMChangedCalendar();
            }
            setDayData(calendar.get(Calendar.DAY_OF_MONTH));
        }
        int selectDay = Integer.parseInt(getPickerValue(dayPicker));
        int selectHour = Integer.parseInt(getPickerValue(hourPicker));
        int selectMin = Integer.parseInt(getPickerValue(minPicker));
        // The selection is written only after the day list is settled, because the branch above
        // overwrites this calendar; the month is turned back to 0-based here.
        getMChangedCalendar().set(selectYear, selectMonth - 1, selectDay, selectHour, selectMin);
        // The listener is called on every wheel change, even one that leaves the stored date the
        // same.
        DateChangeListener dateChangeListener = this.onDateChanged;
        Date time = getMChangedCalendar().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "mChangedCalendar.time");
        dateChangeListener.invoke(time);
    }

    /**
     * Returns the item under the wheel's current position as text. Callers parse it with parseInt,
     * so every list must hold whole numbers.
     */
    public final String getPickerValue(WheelPicker wheelPicker) {
        return String.valueOf(wheelPicker.getData().get(wheelPicker.getCurrentItemPosition()));
    }

    /**
     * Sets both the reference cap and the selection to the date's year, month, day, hour and
     * minute, and returns this for chaining. It rebuilds no list; setSelectedDate does that
     * afterwards, and wheel changes do it in part.
     */
    public final CustomMaxDateWheelDatePicker withDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        getMCalendar().set(year, month - 1, day, hour, min);
        getMChangedCalendar().set(year, month - 1, day, hour, min);
        return this;
    }

    public final Lazy dateFormatHolder$delegate = (Lazy) LazyKt.lazy(DateFormatProvider.INSTANCE);

    private final SimpleDateFormat getFormat() {
        return (SimpleDateFormat) this.dateFormatHolder$delegate.getValue();
    }

    public final Date getSelectedDate() {
        Date time = getMChangedCalendar().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "mChangedCalendar.time");
        return time;
    }

    /**
     * Callback that onItemSelected calls with each newly stored Date; it starts as the no-op
     * DateChangeListener instance.
     */
    public DateChangeListener onDateChanged = DateChangeListener.INSTANCE;

    public CustomMaxDateWheelDatePicker(Context context) {
        this(context, null);
    }

    /**
     * Fills the year wheel with startYear..maxYear inclusive. It skips the rebuild when the first
     * and last items already match, and throws IllegalArgumentException when startYear is past
     * maxYear.
     */
    private final void setYearData(int maxYear) {
        if (startYear > maxYear) {
            throw new IllegalArgumentException("startYear > endYear");
        } else if (Intrinsics.areEqual(yearPicker.getData().get(0), startYear) && Intrinsics.areEqual(yearPicker.getData().get(yearPicker.getData().size() - 1), maxYear)) {
        } else {
            IntProgression range = new IntRange(startYear, maxYear);
            ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            while (((IntProgressionIterator) iterator).hasNext()) {
                list.add(Integer.valueOf(iterator.nextInt()));
            }
            yearPicker.setData(list);
        }
    }

    /**
     * Fills the month wheel with 1..selectMonth, and skips the rebuild when the last item already
     * equals selectMonth. The day, hour and minute fillers below follow the same pattern; hours
     * and minutes start at 0, so each value equals its position.
     */
    private final void setMonthData(int selectMonth) {
        if (Intrinsics.areEqual(monthPicker.getData().get(monthPicker.getData().size() - 1), selectMonth)) {
            return;
        }
        IntProgression range = new IntRange(1, selectMonth);
        ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            list.add(Integer.valueOf(iterator.nextInt()));
        }
        monthPicker.setData(list);
    }

    private final void setDayData(int selectDay) {
        if (Intrinsics.areEqual(dayPicker.getData().get(dayPicker.getData().size() - 1), selectDay)) {
            return;
        }
        IntProgression range = new IntRange(1, selectDay);
        ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            list.add(Integer.valueOf(iterator.nextInt()));
        }
        dayPicker.setData(list);
    }

    private final void setHourData(int selectHour) {
        if (Intrinsics.areEqual(hourPicker.getData().get(hourPicker.getData().size() - 1), selectHour)) {
            return;
        }
        IntProgression range = new IntRange(0, selectHour);
        ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            list.add(Integer.valueOf(iterator.nextInt()));
        }
        hourPicker.setData(list);
    }

    private final void setMinHour(int selectMin) {
        if (Intrinsics.areEqual(minPicker.getData().get(minPicker.getData().size() - 1), selectMin)) {
            return;
        }
        IntProgression range = new IntRange(0, selectMin);
        ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            list.add(Integer.valueOf(iterator.nextInt()));
        }
        minPicker.setData(list);
    }

    /**
     * Formats the selection with the lazily built year-month-day pattern, so the hour and minute
     * are dropped.
     */
    public static String getFormattedText(CustomMaxDateWheelDatePicker picker) {
        DateFormat format = picker.getFormat();
        Intrinsics.checkNotNull(format);
        String format2 = format.format(picker.getSelectedDate());
        Intrinsics.checkNotNullExpressionValue(format2, "format!!.format(getSelectedDate())");
        return format2;
    }

    public final void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int selectYear = calendar.get(Calendar.YEAR);
        // Unlike in onItemSelected, selectMonth is 0-based here.
        int selectMonth = calendar.get(Calendar.MONTH);
        int selectDay = calendar.get(Calendar.DAY_OF_MONTH);
        int selectHour = calendar.get(Calendar.HOUR_OF_DAY);
        int selectMin = calendar.get(Calendar.MINUTE);
        // The year list always ends at the reference year, whatever date is given.
        int year = getMCalendar().get(Calendar.YEAR);
        if (yearDateLength != -1) {
            int i = this.startYear;
            this.startYear = i - yearDateLength;
        }
        setYearData(year);
        // Years before the cap allow all 12 months, and days end at the selected month's last day.
        // For example, a date in February 2020 (month 1) sets 1 March 2020 and steps back to the
        // 29th, giving days 1..29.
        if (selectYear < year) {
            setMonthData(12);
            Calendar mChangedCalendar = getMChangedCalendar();
            mChangedCalendar.set(selectYear, selectMonth % 12 + 1, 1);
            getMChangedCalendar().add(Calendar.DAY_OF_MONTH, -1);
            setDayData(getMChangedCalendar().get(Calendar.DAY_OF_MONTH));
        } else {
            // In the cap year the month list is limited by the reference month; the day list is
            // limited by the reference day only in the reference month.
            setMonthData(getMCalendar().get(Calendar.MONTH) + 1);
            // Both months here are 0-based. A month before the reference month gets its full
            // length, and the reference month or a later one is capped at the reference day.
            if (selectMonth < getMCalendar().get(Calendar.MONTH)) {
                getMChangedCalendar().set(selectYear, selectMonth % 12 + 1, 1);
                getMChangedCalendar().add(Calendar.DAY_OF_MONTH, -1);
                setDayData(getMChangedCalendar().get(Calendar.DAY_OF_MONTH));
            } else {
                setDayData(getMCalendar().get(Calendar.DAY_OF_MONTH));
            }
        }
        // The selection is stored after the branches above, because they used the same calendar to
        // work out the month's length.
        getMChangedCalendar().set(selectYear, selectMonth % 12, selectDay, selectHour, selectMin);
        // Positions follow directly from the values: years are offset by startYear, months and
        // days by one, and hours and minutes are used as they are.
        yearPicker.setSelectedItemPosition(selectYear - startYear);
        monthPicker.setSelectedItemPosition(selectMonth % 12);
        dayPicker.setSelectedItemPosition(selectDay - 1);
        hourPicker.setSelectedItemPosition(selectHour);
        minPicker.setSelectedItemPosition(selectMin);
    }

    public final int getYearDateLength() {
        return yearDateLength;
    }

    public final void setYearDateLength(int i) {
        yearDateLength = i;
    }

    public final WheelPicker getYearPicker() {
        return yearPicker;
    }

    public final WheelPicker getMonthPicker() {
        return monthPicker;
    }

    public final WheelPicker getDayPicker() {
        return dayPicker;
    }

    public final WheelPicker getHourPicker() {
        return hourPicker;
    }

    public final WheelPicker getMinPicker() {
        return minPicker;
    }

    public CustomMaxDateWheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the five wheels into this layout; onItemSelected compares against the ids
        // looked up here.
        LayoutInflater.from(context).inflate(R.layout.common_eval_sdk_layout_date_picker, this);
        View findViewById = findViewById(R.id.year);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.year)");
        yearPicker = (WheelPicker) findViewById;
        View findViewById2 = findViewById(R.id.month);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.month)");
        monthPicker = (WheelPicker) findViewById2;
        View findViewById3 = findViewById(R.id.day);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.day)");
        dayPicker = (WheelPicker) findViewById3;
        View findViewById4 = findViewById(R.id.hour);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.hour)");
        hourPicker = (WheelPicker) findViewById4;
        View findViewById5 = findViewById(R.id.min);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.min)");
        minPicker = (WheelPicker) findViewById5;
        // Every wheel reports to onItemSelected, so any scroll updates the selection and the lists
        // that depend on it.
        yearPicker.setOnItemSelectedListener(this);
        monthPicker.setOnItemSelectedListener(this);
        dayPicker.setOnItemSelectedListener(this);
        hourPicker.setOnItemSelectedListener(this);
        minPicker.setOnItemSelectedListener(this);
        int year = getMCalendar().get(Calendar.YEAR);
        int month = getMCalendar().get(Calendar.MONTH) + 1;
        int day = getMCalendar().get(Calendar.DATE);
        int hour = getMCalendar().get(Calendar.HOUR_OF_DAY);
        int min = getMCalendar().get(Calendar.MINUTE);
        // Copies the same year through minute into both calendars, so the selection starts equal
        // to the cap.
        getMCalendar().set(year, month - 1, day, hour, min);
        getMChangedCalendar().set(year, month - 1, day, hour, min);
        int selectYear = getMCalendar().get(Calendar.YEAR);
        // yearDateLength is still 0 at this point, so startYear stays 1900.
        if (yearDateLength != -1) {
            int i = this.startYear;
            this.startYear = i - yearDateLength;
        }
        setYearData(selectYear);
        int selectMonth = getMCalendar().get(Calendar.MONTH) + 1;
        setMonthData(selectMonth);
        int selectDay = getMCalendar().get(Calendar.DAY_OF_MONTH);
        setDayData(selectDay);
        int selectHour = getMCalendar().get(Calendar.HOUR_OF_DAY);
        // Hours 0..23 and minutes 0..59 are never capped by the reference time.
        setHourData(23);
        int selectMin = getMCalendar().get(Calendar.MINUTE);
        setMinHour(59);
        yearPicker.setSelectedItemPosition(selectYear - startYear);
        // The month is 1-based here, so its position is one less.
        monthPicker.setSelectedItemPosition(selectMonth - 1);
        dayPicker.setSelectedItemPosition(selectDay - 1);
        hourPicker.setSelectedItemPosition(selectHour);
        minPicker.setSelectedItemPosition(selectMin);
        // From now on, setSelectedDate shifts startYear only after setYearDateLength changes this
        // value.
        yearDateLength = -1;
    }
}
