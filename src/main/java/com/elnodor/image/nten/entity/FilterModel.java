/*
 * Supplies two lists of filter choices for pickers: image filters that pair a drawable resource
 * with a fixed title, and video filters built from library FilterType values whose icon and
 * display name come from FilterTypeHelper. Each list is a static field filled on the first call
 * that finds it empty, then returned as the same shared, mutable instance on later calls. Video
 * entries carry their FilterType through setType, while image entries leave type null, so callers
 * must know which list an entry came from before reading getType.
 */
package com.elnodor.image.nten.entity;

import com.dudygn.udsioh.iouo.R;
import com.marvhong.videoeffect.helper.FilterType;
import com.marvhong.videoeffect.helper.FilterTypeHelper;
import com.elnodor.image.nten.App;

import java.util.ArrayList;

public class FilterModel {
    private final int icon;
    private final String title;
    /**
     * Null unless setType is called; only getVideoModel calls it, so every image entry keeps null
     * here.
     */
    private FilterType type;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    private static final ArrayList<FilterModel> imageModel = new ArrayList<>();

    /**
     * Adds 13 entries in display order, the first being the unfiltered original. Because emptiness
     * is the guard, a caller that clears the returned list causes a rebuild on the next call.
     */
    public static ArrayList<FilterModel> getImageModel() {
        if (imageModel.isEmpty()) {
            imageModel.add(new FilterModel(R.mipmap.ic_filter_origina, "原图"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter01, "软化"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter02, "暗黑"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter03, "经典"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter04, "华丽"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter05, "复古"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter06, "黑白"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter07, "电影"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter08, "回忆"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter09, "优格"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter10, "流年"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter11, "发光"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter12, "马赛克"));
        }
        return imageModel;
    }

    private static final ArrayList<FilterModel> videoModel = new ArrayList<>();

    public static ArrayList<FilterModel> getVideoModel() {
        if (videoModel.isEmpty()) {
            // Fourteen types in display order, starting with NONE; a type's position in this array
            // is its position in the returned list.
            FilterType[] types = new FilterType[]{
                    FilterType.NONE,
                    FilterType.INVERT,
                    FilterType.SEPIA,
                    FilterType.BLACKANDWHITE,
                    FilterType.TEMPERATURE,
                    FilterType.OVERLAY,
                    FilterType.BARRELBLUR,
                    FilterType.POSTERIZE,
                    FilterType.CONTRAST,
                    FilterType.GAMMA,
                    FilterType.HUE,
                    FilterType.CROSSPROCESS,
                    FilterType.GRAYSCALE,
                    FilterType.CGACOLORSPACE,
            };
            for (FilterType type : types) {
                // The name comes back as a string resource id and is resolved through the
                // application context, so App must be initialised before the first call.
                FilterModel filterModel = new FilterModel(
                        FilterTypeHelper.getFilterIcon(type),
                        App.getContext().getString(FilterTypeHelper.getFilterName(type))
                );
                filterModel.setType(type);
                videoModel.add(filterModel);
            }
        }
        return videoModel;
    }

    private static final ArrayList<FilterModel> albumModel = new ArrayList<>();


    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public FilterType getType() {
        return type;
    }

    public void setType(FilterType type) {
        this.type = type;
    }
}
