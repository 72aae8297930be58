package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.valvoRo.sajal.R;
import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyles {

    public Object yearStyle;


    public Object dayStyle;

    public Object monthStyle;

    public Object todayStyle;


    public Object selectedDayStyle;


    public Object rangeStyle;

    public Object invalidDayStyle;


    public Object strokePaint;

    public CalendarStyles() {}

    public CalendarStyles(Context context) {
        // Reads the MaterialCalendar style attributes. The indices below are positions in
        // PageSizes.MATERIAL_CALENDAR.
        TypedArray a =
                context.obtainStyledAttributes(
                        ThemeAttrs.resolveStyle(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
                        PageSizes.MATERIAL_CALENDAR);
        // An unset attribute gives resource id 0, which is passed to CalendarItemStyle.create
        // unchanged.
        yearStyle = CalendarItemStyle.create(context, a.getResourceId(3, 0));
        dayStyle = CalendarItemStyle.create(context, a.getResourceId(1, 0));
        monthStyle = CalendarItemStyle.create(context, a.getResourceId(2, 0));
        todayStyle = CalendarItemStyle.create(context, a.getResourceId(4, 0));
        ColorStateList itemHighlightColor =
                ColorLists.fromAttrs(context, a, 6);
        selectedDayStyle =
                CalendarItemStyle.create(context, a.getResourceId(8, 0));
        rangeStyle = CalendarItemStyle.create(context, a.getResourceId(7, 0));
        invalidDayStyle =
                CalendarItemStyle.create(context, a.getResourceId(9, 0));

        // The stroke paint uses the highlight list's default color.
        Paint paint = new Paint();
        strokePaint = paint;
        paint.setColor(itemHighlightColor.getDefaultColor());

        // Recycled only after every read; the TypedArray must not be used afterwards.
        a.recycle();
    }
}
