/*
 * Describes one list entry with four public String fields and supplies ten fixed entries built in
 * code. getData creates a new ArrayList and new entry objects on every call, so a caller may add,
 * remove or reorder items without affecting what a later call returns. The class is Serializable,
 * so an entry can be passed wherever a Serializable value is required.
 */
package com.elnodor.image.nten.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
    /**
     * Public and non-final, so any holder can read or reassign these fields after construction
     * without going through a method.
     */
    public String img;
    public String title,des,url;

    /**
     * Arguments come in the order img, title, des, url; since all four are Strings, swapping any
     * two still compiles, so call sites must keep this order.
     */
    public ArticleModel(String img, String title, String des, String url) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.url=url;
    }

    /**
     * Returns ten entries in a fixed order. Each url is a relative path whose file number matches
     * the entry's position counting from 1, so the entry at index 2 points at 3.txt; inserting an
     * entry in the middle breaks that pairing unless the later paths are renumbered.
     */
    public static List<ArticleModel>getData(){
        List<ArticleModel>articleModels=new ArrayList<>();
        // Only img is an absolute web address; url carries no scheme or host.
        articleModels.add(new ArticleModel("https://img2.baidu.com/it/u=3144406128,320809261&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800",
                "简爱","我不是只鸟儿，也没有落进罗网。我是个自由自在的人，有我自己的独立意志，我现在就运用它决心要离开你。","影视名言/1.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGbpdGPaQ8xDaeEVesskcptETWzRFEeuYTzGaPaia7tk5oHowHHS4ialSQQ/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "汤姆叔叔的小屋","世界上有这样一些幸福的人，他们把自己的痛苦化作他人的幸福，他们挥泪埋葬了自己在尘世间的希望，它却变成了种子，长出鲜花和香膏，为孤苦伶仃的苦命人医治创伤。","影视名言/2.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGbFdGUnosGksE0sMqLqT7btwfmer18UVKAOaJH3adp3n0EfBesQWmFYw/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "不能承受的生命之轻","我们经历着生活中突然降临的一切，毫无防备，就像演员进入初排。如果生活中的第一次彩排便是生活本身，那生活有什么价值呢?","影视名言/3.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGbejZvffibOXGfXjUnYHN76jDbYrJ7ovHibfEd7NNPA7KdAWNE6dG5guMQ/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "源氏物语","艳阳高升，原野上的朝露很快便了无痕迹。源氏痛感人生如梦，像朝露一般，愈加万念俱灰。","影视名言/4.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGb42J357JCFGYY2FPutPOmC2oKuiaPnhlfpPYibiclIU3LWmMQYZqVgwq2Q/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "百年孤独","这个家庭的历史是一架周而复始无法停息的机器，是一个转动着的轮子，这只齿轮，要不是轴会逐渐不可避免地磨损的话，会永远旋转下去。","影视名言/5.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGbCvtrY4NIvEibIbvndqRbq0Cgd79lJWtSqby5wVucKLjVkTXflf1IbsA/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "德伯家的苔丝","凡是有甜美的鸟歌唱的地方，也都有毒蛇嘶嘶地叫。","影视名言/6.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGb2nD2Tn0zl3UWicJkZrROib9RT28sHKHFXiby94s1oiaeORyFDIRm1Wzykw/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "洛丽塔","每当我追溯自己的青春年华时，那些日子就像是暴风雪之晨的白色雪花一样，被疾风吹得离我而去。","影视名言/7.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGbD3FiaW3zkh4ictMoPJ02DfL77zhVz3hsMwRlTaAxGC4Ye64IsIEKiaROA/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "茶花女","获取一颗没有被人进攻的经验的心，也就像夺取一座没有守卫的城池一样。","影视名言/8.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGb6xJW3A1Jcp2Dd9nv9pibqu7gXic0CZ330PDos2TCaaapcQhdl1oXWw3A/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "了不起的盖茨比","他不知道那个梦已经丢在他背后了，丢在这个城市那边那一片无垠的混沌之中不知什么地方了，那里合众国的黑黝黝的田野在夜色中向前伸展。","影视名言/9.txt"));
        articleModels.add(new ArticleModel("https://mmbiz.qpic.cn/mmbiz/k7ic1BVsbhY3qTcQia3DaytVeicm2UO0kGbsualibEcQH9nIbr77cxEe8zVJR4I7tbXTFUsJLtkbiamzG8PVFk118RA/640?wx_fmt=jpeg&wxfrom=5&wx_lazy=1&wx_co=1&tp=webp",
                "安娜·卡列尼娜","幸福的家庭是相同的，不幸的家庭各有各的不同。","影视名言/10.txt"));
        return articleModels;
    }
}
