/*
 * Loads the article and movie lists from JSON assets on first request and keeps them in static
 * fields. Later calls hand out copies of index ranges. Emoji addresses come from listing an asset
 * folder on every call.
 */
package com.elnodor.image.nten.data;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.entity.DataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's articles and movies, read once from assets/articles.json and assets/movies.json.
 * Each range runs from start (included) to end (excluded).
 */
public class DataFactory {

    /**
     * Null until the first getArticles call; movies works the same way with getDataList.
     */
    private static List<DataModel> articles;
    private static List<DataModel> movies;

    private static List<DataModel> read(String asset) {
        // Parses a JSON array of DataModel objects.
        DataModel[] models = new Gson().fromJson(UrlContentLoader.load(asset), DataModel[].class);
        return Arrays.asList(models);
    }

    /**
     * synchronized, so two first calls read the file only once. Returning a copy lets callers
     * change their list without touching the cache. For example, (0, 10) returns items 0 to 9, and
     * an end past the size throws IndexOutOfBoundsException.
     */
    public static synchronized List<DataModel> getArticles(int start, int end) {
        if (articles == null) {
            articles = read("articles.json");
        }
        return new ArrayList<>(articles.subList(start, end));
    }

    public static synchronized List<DataModel> getDataList(int start, int end) {
        if (movies == null) {
            movies = read("movies.json");
        }
        return new ArrayList<>(movies.subList(start, end));
    }

    /** The emoji images that ship in assets/emoji, by their asset addresses. */
    public static List<String> getEmojiList() {
        List<String> emoji = new ArrayList<>();
        try {
            for (String name : App.getContext().getAssets().list("emoji")) {
                emoji.add("file:///android_asset/emoji/" + name);
            }
        } catch (IOException e) {
            // A listing failure becomes an unchecked exception rather than an empty list.
            throw new IllegalStateException("assets/emoji cannot be listed", e);
        }
        return emoji;
    }

    public static List<DataModel> getData(int start, int end) {
        // Same as getDataList: a range of the movies.
        return getDataList(start, end);
    }
}
