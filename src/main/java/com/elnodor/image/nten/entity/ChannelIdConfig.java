package com.elnodor.image.nten.entity;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Keys are matched exactly, so spelling and case must equal the channel string.
     */
    private final static HashMap<String, Integer> values =
            MapsKt.hashMapOf(TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("honor", 21),
            TuplesKt.to("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the channel resource string matches no key. Unboxing that result into an
     * int throws NullPointerException.
     */
    public final static Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
