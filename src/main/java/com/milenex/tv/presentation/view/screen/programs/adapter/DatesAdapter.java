/*
 * Lists fourteen days, counting back from the current day, for picking a date. The constructor
 * fills days once and the list never changes afterwards. onBindViewHolder shows each entry's day
 * number, weekday, and month with year. A click highlights that row and passes its stored string
 * to the DateListener.
 */
package com.milenex.tv.presentation.view.screen.programs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.screen.programs.viewholder.DateViewHolder;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatesAdapter extends RecyclerView.Adapter<DateViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final DateListener listener;
    /**
     * Day strings made by DateUtil.convertToddMMyyyy. Index 0 is taken at construction time and
     * each later index is 24 hours earlier, so index 13 lies 13 × 24 = 312 hours back.
     */
    private String[] days = new String[14];
    /**
     * Starts at 0, so the current day is drawn highlighted even though the listener is not called
     * for it until a row is clicked.
     */
    private int selectedPosition = 0;

    public DatesAdapter(Context context, DateListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        Calendar currentDate = DateUtil.newCalendar();
        currentDate.setTimeInMillis(System.currentTimeMillis());
        for (int i = 0; i < days.length; i++) {
            days[i] = DateUtil.convertToddMMyyyy(currentDate.getTimeInMillis());
            currentDate.add(Calendar.HOUR, -24);
        }
    }

    @Override
    @NonNull
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateViewHolder(inflater.inflate(R.layout.item_programs_list_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The clicked position becomes the highlight, and the full redraw moves the yellow
            // color to it.
            selectedPosition = position;
            listener.onDateSelected(days[position]);
            notifyDataSetChanged();
        });

        // The stored string is parsed back into a time value with DateUtil.parseDate so its three
        // parts can be formatted separately.
        Date date = new Date(DateUtil.parseDate(days[position]));
        // The formatters use the default locale, so weekday and month names follow the device
        // language. They are rebuilt on every bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
        holder.textViewDateNumber.setText(dateFormat.format(date));
        holder.textViewDayOfWeek.setText(dayFormat.format(date));
        holder.textViewMonthYear.setText(monthYearFormat.format(date));

        // The highlighted row shows all three texts in yellow_light; other rows use
        // programs_header_text_color.
        int color = position == selectedPosition ? R.color.yellow_light : R.color.programs_header_text_color;
        holder.textViewDateNumber.setTextColor(context.getResources().getColor(color));
        holder.textViewDayOfWeek.setTextColor(context.getResources().getColor(color));
        holder.textViewMonthYear.setTextColor(context.getResources().getColor(color));
    }

    @Override
    public int getItemCount() {
        return days.length;
    }

    public interface DateListener {
        void onDateSelected(String date);
    }
}
