/*
 * Defines category tabs, each with a local icon resource, a Chinese title and a second string that
 * holds a remote image address in every entry of getData. getData builds a new list of ten entries
 * on each call, so changes one caller makes to its list never reach another caller.
 */
package com.elnodor.image.nten.entity;

import com.dudygn.udsioh.iouo.R;

import java.util.ArrayList;
import java.util.List;

public class TabModel {
    public int img;
    public String title;
    /**
     * Named as a second title, but getData fills it with an https image address rather than
     * display text.
     */
    public String title2;

    public TabModel(int img, String title, String title2) {
        this.img = img;
        this.title = title;
        this.title2 = title2;

    }

    /**
     * Entries keep the order written here; the first three use icons 01 to 03 and the remaining
     * seven all reuse icon04, so only the title and the address tell those seven apart.
     */
    public static List<TabModel> getData() {
        List<TabModel> list = new ArrayList<>();

        list.add(new TabModel(R.mipmap.icon01, "喜剧","https://gimg2.baidu.com/image_search/src=http%3A%2F%2F588ku.izihun.com%2Felement_pic%2F18%2F07%2F28%2F81e09deba40633c08a57f0dbd0ed0776.jpg%21%2Ffw%2F820%2Fquality%2F100%2Funsharp%2Ftrue%2Fcompress%2Ftrue%2Fformat%2Fjpeg&refer=http%3A%2F%2F588ku.izihun.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1667804724&t=a63b50868e3b4dac3511da88ad87c7b7"));
        list.add(new TabModel(R.mipmap.icon02, "爱情","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fmobile%2F6%2F574911ee87d4c.jpg&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1667804755&t=99babb6aecdd6db67e3a87b9a51bebcf"));
        list.add(new TabModel(R.mipmap.icon03, "悬疑","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fvsd-picture.cdn.bcebos.com%2F3ba9be4f62b28b8a980def1e1e16cd113481b1f8.jpg&refer=http%3A%2F%2Fvsd-picture.cdn.bcebos.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1667804776&t=d297959585a2a5850f96332bfc57430e"));
        list.add(new TabModel(R.mipmap.icon04, "动作","https://img1.baidu.com/it/u=1681918394,1493775996&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500"));
        list.add(new TabModel(R.mipmap.icon04, "科幻","https://img1.baidu.com/it/u=20158346,2426576216&fm=253&fmt=auto&app=138&f=JPEG?w=680&h=383"));
        list.add(new TabModel(R.mipmap.icon04, "剧情","https://img0.baidu.com/it/u=2139567915,2646648515&fm=253&fmt=auto&app=138&f=JPEG?w=765&h=500"));
        list.add(new TabModel(R.mipmap.icon04, "冒险","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbkimg.cdn.bcebos.com%2Fpic%2F90cebeec9a97d8772697919d&refer=http%3A%2F%2Fbkimg.cdn.bcebos.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1667804846&t=4fe6e4be64b9b8685fb40db532d8e445"));
        list.add(new TabModel(R.mipmap.icon04, "动画","https://img0.baidu.com/it/u=3616075223,4049602594&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"));
        list.add(new TabModel(R.mipmap.icon04, "犯罪","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fmaterials.cdn.bcebos.com%2Fimages%2F7240717%2F46ebe23ebcdcf452c7d54327fcc3c66b.jpeg&refer=http%3A%2F%2Fmaterials.cdn.bcebos.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1667804902&t=c1cdf10ff9d260abac42ab929e7e1fb9"));
        list.add(new TabModel(R.mipmap.icon04, "恐怖","https://img2.baidu.com/it/u=2698811342,1111474077&fm=253&fmt=auto&app=138&f=JPEG?w=658&h=307"));

        return list;
    }

}
