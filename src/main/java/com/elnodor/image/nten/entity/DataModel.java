/*
 * Represents one stored item with an image link, title and content link, plus optional score,
 * description, type and cast text, and supplies two fixed lists of such items. It extends
 * LitePalSupport, so instances can be saved and queried through LitePal. getData and getDian only
 * build objects in memory and never save them, and each call creates new objects and a new
 * ArrayList.
 */
package com.elnodor.image.nten.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    /**
     * LitePal uses a field named id as the record key; objects built by the static lists keep the
     * default 0.
     */
    private int id;
    private String score;
    private String img;
    private String title;
    private String content;
    private String miaoshu;
    private String type;
    /**
     * The only public field, unlike the others, so it is read and written directly with no
     * accessor; both static lists leave it null.
     */
    public String movieContentType;

    public DataModel() {
    }

    /**
     * Sets only img, title and content; score, miaoshu, type, yanYuan and movieContentType stay
     * null.
     */
    public DataModel(String img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An ordinary field despite sitting between accessors; setYanYuan is its only writer here.
     */
    private String yanYuan;

    public int getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getYanYuan() {
        return yanYuan;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYanYuan(String yanYuan) {
        this.yanYuan = yanYuan;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The only setter that returns this, so it can end a chained expression such as new
     * DataModel(img, title, content).setMiaoshu(text); the other setters return void and cannot be
     * chained.
     */
    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    /**
     * Builds four items in a fixed order, setting img to an image link and content to a page link;
     * score and every other field stay null, so callers that show them must handle null.
     */
    public static List<DataModel> getData() {
        DataModel dataModel = new DataModel();
        dataModel.setImg("https://pic.13709394.net/upload/vod/2021-05/16200494550.jpg");
        dataModel.setTitle("逆天奇案");
        dataModel.setContent("https://939394.xyz/vod/21767.html");
        DataModel dataModel1 = new DataModel();
        dataModel1.setImg("https://pic.13709394.net/upload/vod/2021-10/16345696470.jpg");
        dataModel1.setTitle("星空下的仁医");
        dataModel1.setContent("https://939394.xyz/vod/22001.html");
        DataModel dataModel2 = new DataModel();
        dataModel2.setImg("https://pic.13709394.net/upload/vod/2021-10/16345696471.jpg");
        dataModel2.setTitle("换命真相");
        dataModel2.setContent("https://939394.xyz/vod/22002.html");
        DataModel dataModel3 = new DataModel();
        dataModel3.setImg("https://pic.13709394.net/upload/vod/2012-07/201207071341655921.jpg");
        dataModel3.setTitle("护花危情");
        dataModel3.setContent("https://939394.xyz/vod/13164.html");
        List<DataModel> list = new ArrayList<>();
        list.add(dataModel);
        list.add(dataModel1);
        list.add(dataModel2);
        list.add(dataModel3);
        return list;
    }

    /**
     * Same pattern as getData but with nine items, so valid indexes into the result run from 0 to
     * 8.
     */
    public static List<DataModel> getDian() {
        DataModel dataModel = new DataModel();
        dataModel.setImg("https://pic.13709394.net/upload/vod/2012-06/13387368814.jpg");
        dataModel.setTitle(" 驹哥传/濠江风云");
        dataModel.setContent("https://939394.xyz/vod/8854.html");
        DataModel dataModel1 = new DataModel();
        dataModel1.setImg("https://pic.13709394.net/upload/vod/2012-06/133873135718.jpg");
        dataModel1.setTitle("黑金");
        dataModel1.setContent("https://939394.xyz/vod/3919.html");
        DataModel dataModel2 = new DataModel();
        dataModel2.setImg("https://pic.13709394.net/upload/vod/2019-12/15756531410.jpg");
        dataModel2.setTitle("催眠·裁决");
        dataModel2.setContent("https://939394.xyz/vod/20804.html");
        DataModel dataModel3 = new DataModel();
        dataModel3.setImg("https://pic.13709394.net/upload/vod/2019-04/15543887460.jpg");
        dataModel3.setTitle("反贪风暴4");
        dataModel3.setContent("https://939394.xyz/vod/20447.html");
        DataModel dataModel4 = new DataModel();
        dataModel4.setImg("https://pic.13709394.net/upload/vod/2012-06/133873720019.jpg");
        dataModel4.setTitle("惊天大贼王");
        dataModel4.setContent("https://939394.xyz/vod/9344.html");
        DataModel dataModel5 = new DataModel();
        dataModel5.setImg("https://pic.13709394.net/upload/vod/2012-06/13387371705.jpg");
        dataModel5.setTitle("侠盗高飞");
        dataModel5.setContent("https://939394.xyz/vod/9311.html");
        DataModel dataModel6 = new DataModel();
        dataModel6.setImg("https://pic.13709394.net/upload/vod/2017-08/15029842750.jpg");
        dataModel6.setTitle("拆弹专家");
        dataModel6.setContent("https://939394.xyz/vod/20111.html");
        DataModel dataModel7 = new DataModel();
        dataModel7.setImg("https://pic.13709394.net/upload/vod/2012-06/133873136814.jpg");
        dataModel7.setTitle("赌城大亨之新哥传奇");
        dataModel7.setContent("https://939394.xyz/vod/3934.html");
        DataModel dataModel8 = new DataModel();
        dataModel8.setImg("https://pic.13709394.net/upload/vod/2013-01/13573212800.jpg");
        dataModel8.setTitle("十二生肖");
        dataModel8.setContent("https://939394.xyz/vod/14260.html");
        // Items are added in build order, so each item's index equals its variable's suffix, with
        // no suffix meaning 0; for example, dataModel4 ends up at index 4 and dataModel8 at index
        // 8, the last.
        List<DataModel> list = new ArrayList<>();
        list.add(dataModel);
        list.add(dataModel1);
        list.add(dataModel2);
        list.add(dataModel3);
        list.add(dataModel4);
        list.add(dataModel5);
        list.add(dataModel6);
        list.add(dataModel7);
        list.add(dataModel8);
        return list;
    }
}
