package com.milenex.tv.data.entity;

import com.milenex.tv.presentation.view.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is channel data layer model.
 * This class represent the channel entity.
 * <p>
 * This class implements {@link Serializable} interface
 * to let pass it through bundle.
 */
@SuppressWarnings({"SerializableHasSerializationMethods", "CanBeFinal"})
public class Channel implements Serializable {


    // Marker value for lastPlayingTime meaning the channel plays live rather than from a stored
    // position. A new channel starts with it, and resetLastPlayingTime puts it back.
    public static long TYPE_STREAM_LIVE = -1;

    /**
     * Channel identifier.
     */
    private String id;

    /**
     * Channel name
     */
    private String name;
    private String imageUrl;

    /**
     * Channel live stream video url
     */
    private String videoUrl;

    /**
     * Length of channel archive
     */
    private long archiveLength;

    // Stays TYPE_STREAM_LIVE until a position is set; any other value is kept exactly as given.
    private long lastPlayingTime = TYPE_STREAM_LIVE;

    /**
     * List of channel programs
     * <p>key - date in ddMMyyyy form, value - list of the the programs at this day</p>
     */
    private Map<String, List<Program>> programs;

    /**
     * need to know is channel Hd or SD.
     */
    private boolean isHd;

    private boolean favorite;

    private boolean recent;

    private List<Category> categories;
    private boolean locked = false;

    public Channel() {
    }

    // programs is left null here and created on first access; lastPlayingTime starts as live and
    // locked starts false.
    public Channel(String id, List<Category> categories, String name, String imageUrl, long archiveLength, String videoUrl, boolean isHd, boolean favorite, boolean recent) {
        this.id = id;
        this.categories = categories;
        this.name = name;
        this.imageUrl = imageUrl;
        this.archiveLength = archiveLength;
        this.videoUrl = videoUrl;
        this.isHd = isHd;
        this.favorite = favorite;
        this.recent = recent;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getArchiveLength() {
        return archiveLength;
    }

    public void setArchiveLength(long archiveLength) {
        this.archiveLength = archiveLength;
    }

    public long getLastPlayingTime() {
        return lastPlayingTime;
    }

    public void setLastPlayingTime(long lastPlayingTime) {
        this.lastPlayingTime = lastPlayingTime;
    }

    public void resetLastPlayingTime() {
        lastPlayingTime = TYPE_STREAM_LIVE;
    }


    /**
     * This method allows to get programs list at date.
     * In case when programs at date is none
     * method create new  and put to {@link #programs}
     *
     * @param date date of programs
     * @return list of programs
     */
    public List<Program> getPrograms(String date) {
        // Created lazily, so a channel built by either constructor has no map until programs are
        // first read or set.
        if (programs == null) {
            programs = new HashMap<>();
        }

        List<Program> programs4date = programs.get(date);

        // A missing date gets an empty list stored in the map, so merely reading a date adds an
        // entry for it. The returned list is the stored one, and adding to it changes this
        // channel's programs.
        if (programs4date == null) {
            programs4date = new ArrayList<>();
            programs.put(date, programs4date);
        }

        return programs4date;
    }

    /**
     * This method collects programs stored for the given day and its neighbour days
     * and returns those which end within the given day.
     *
     * @param date date of programs
     * @return list of programs ending at the given day
     */
    public List<Program> getProgramsByDay(String date) {
        //get programs signed with given date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.parseDate(date));
        // Resetting to midnight makes each date key below name a whole day, whatever time of day
        // parseDate returns.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Copied into a new list so that the additions below do not change the list stored for
        // this date.
        List<Program> programs4date = new ArrayList<>(getPrograms(DateUtil.convertToddMMyyyy(calendar.getTimeInMillis())));
        //previous day
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Calendar.add carries into month and year, so the day before the first of a month is the
        // last day of the previous month. Neighbour dates with no programs get empty lists stored
        // as a side effect.
        programs4date.addAll(getPrograms(DateUtil.convertToddMMyyyy(calendar.getTimeInMillis())));
        //next day
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        programs4date.addAll(getPrograms(DateUtil.convertToddMMyyyy(calendar.getTimeInMillis())));
        long dayEnd = calendar.getTimeInMillis();

        //start of the given day
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        long dayStart = calendar.getTimeInMillis();

        //delete if time is not between the day.
        List<Program> pCurrentDay = new ArrayList<>();
        for (int i = 0; i < programs4date.size(); i++) {
            long end = programs4date.get(i).getBegin() + programs4date.get(i).getLength();
            // Keeps programs whose end lies after the day's first midnight and not after its last,
            // so one ending exactly at the end of the day belongs to it. Begin and length are added
            // directly, so both must use the calendar's millisecond unit. Example: a program
            // starting at 23:30 the day before and lasting one hour ends at 00:30 and is kept.
            if (end > dayStart && end <= dayEnd) {
                pCurrentDay.add(programs4date.get(i));

            }
        }

        return pCurrentDay;
    }


    public void setSearchProgram(String date, List<Program> searchList) {
        if (programs == null) {
            programs = new HashMap<>();
        }
        // Every stored day is replaced by this single date. The map holds searchList itself, so
        // later changes to that list show here.
        programs.clear();
        programs.put(date, searchList);
    }

    public boolean isHd() {
        return isHd;
    }

    public void setHd(boolean isHd) {
        this.isHd = isHd;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        // Includes the whole programs map, so the text grows with every loaded day.
        return "Channel{" +
                "locked=" + locked +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", programs=" + programs +
                ", isHd=" + isHd +
                ", favorite=" + favorite +
                ", recent=" + recent +
                ", categories=" + categories +
                '}';
    }
}
