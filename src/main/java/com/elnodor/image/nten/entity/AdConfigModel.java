/*
 * Holds one configuration record as a mutable bean: a result code and message, a string map,
 * several integer switches, a set of id strings, eight more strings declared on one line, and
 * three trailing fields. Every field is private and has exactly one plain getter and setter, so
 * any code that fills the object by setters or by name-based mapping must use these names as
 * written. No setter validates, converts or copies its argument, and no field is derived from
 * another. toString is the only method that reads many fields at once.
 */
package com.elnodor.image.nten.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Public static final int constants are compile-time constants, so their values 0, 200 and 1
     * are inlined into any class that reads them; changing one needs those classes rebuilt too.
     */
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    /**
     * Starts at 0, which equals ERRORCODE, until setCode runs; a fresh instance therefore reports
     * 0, not 200.
     */
    private int code;
    private String msg;
    /**
     * Null until set, and stored and returned as the same reference: a change made through the map
     * passed to setObj is seen through getObj, because nothing here copies it.
     */
    private Map<String,String> obj;
    /**
     * These int switches default to 0 when their setter is never called, so 0 is what a caller
     * sees for a value that was not supplied.
     */
    private int closeAd;
    private int vacation;
    private int adMode;
    private String adAppId;
    private String splashCodeId;
    /**
     * The underscore is part of the property name, so the accessors are getSplashCodeId_other and
     * setSplashCodeId_other; the same holds for bannerCodeId_600x150.
     */
    private String splashCodeId_other;
    private String videoCodeId;
    private String dialogCodeId;
    private String bannerCodeId;
    private String feedCodeId;
    private String bannerCodeId_600x150;
    /**
     * adDisable and isShowSplashAd are ints, not booleans, so they can hold any int value; nothing
     * in this class limits them to 0 or 1.
     */
    private int adDisable;
    private int isShowSplashAd;
    /**
     * Eight String fields share one declaration, each with its own accessor pair below; toString
     * prints them without the quotes it puts around the id strings.
     */
    private String huawei,vivo,xiaomi,oppo,three,tencent,baidu,honor;

    public String getHuawei() {
        return huawei;
    }

    public void setHuawei(String huawei) {
        this.huawei = huawei;
    }

    public String getVivo() {
        return vivo;
    }

    public void setVivo(String vivo) {
        this.vivo = vivo;
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(String xiaomi) {
        this.xiaomi = xiaomi;
    }

    public String getOppo() {
        return oppo;
    }

    public void setOppo(String oppo) {
        this.oppo = oppo;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getTencent() {
        return tencent;
    }

    public void setTencent(String tencent) {
        this.tencent = tencent;
    }

    public String getBaidu() {
        return baidu;
    }

    public void setBaidu(String baidu) {
        this.baidu = baidu;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public int getIsShowSplashAd() {
        return isShowSplashAd;
    }

    public void setIsShowSplashAd(int isShowSplashAd) {
        this.isShowSplashAd = isShowSplashAd;
    }

    public String getSplashCodeId_other() {
        return splashCodeId_other;
    }

    public void setSplashCodeId_other(String splashCodeId_other) {
        this.splashCodeId_other = splashCodeId_other;
    }

    public int getAdDisable() {
        return adDisable;
    }

    public void setAdDisable(int adDisable) {
        this.adDisable = adDisable;
    }

    public String getFeedCodeId() {
        return feedCodeId;
    }

    public void setFeedCodeId(String feedCodeId) {
        this.feedCodeId = feedCodeId;
    }

    public String getBannerCodeId_600x150() {
        return bannerCodeId_600x150;
    }

    public void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        this.bannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public String getDialogCodeId() {
        return dialogCodeId;
    }

    public void setDialogCodeId(String dialogCodeId) {
        this.dialogCodeId = dialogCodeId;
    }

    public String getVideoCodeId() {
        return videoCodeId;
    }

    public void setVideoCodeId(String videoCodeId) {
        this.videoCodeId = videoCodeId;
    }

    public String getSplashCodeId() {
        return splashCodeId;
    }

    public void setSplashCodeId(String splashCodeId) {
        this.splashCodeId = splashCodeId;
    }

    public String getBannerCodeId() {
        return bannerCodeId;
    }

    public void setBannerCodeId(String bannerCodeId) {
        this.bannerCodeId = bannerCodeId;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public int getAdMode() {
        return adMode;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order with status last; umengId and recordNumber are
        // left out, and a null String prints as the text null.
        return "AdConfigModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                ", closeAd=" + closeAd +
                ", vacation=" + vacation +
                ", adMode=" + adMode +
                ", adAppId='" + adAppId + '\'' +
                ", splashCodeId='" + splashCodeId + '\'' +
                ", splashCodeId_other='" + splashCodeId_other + '\'' +
                ", videoCodeId='" + videoCodeId + '\'' +
                ", dialogCodeId='" + dialogCodeId + '\'' +
                ", bannerCodeId='" + bannerCodeId + '\'' +
                ", feedCodeId='" + feedCodeId + '\'' +
                ", bannerCodeId_600x150='" + bannerCodeId_600x150 + '\'' +
                ", adDisable=" + adDisable +
                ", isShowSplashAd=" + isShowSplashAd +
                ", huawei=" + huawei +
                ", vivo=" + vivo +
                ", xiaomi=" + xiaomi +
                ", oppo=" + oppo +
                ", three=" + three +
                ", tencent=" + tencent +
                ", baidu=" + baidu +
                ", honor=" + honor +
                ", status=" + status +
                '}';
    }

    /**
     * Declared after toString, but field order does not matter to that method; status defaults to
     * 0 like the other ints.
     */
    private int status;
    /**
     * Unlike the other Strings, these two start as empty strings, so their getters return non-null
     * until a setter is given null.
     */
    private String umengId="";
    private String recordNumber="";

    public String getUmengId() {
        return umengId;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted with no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
