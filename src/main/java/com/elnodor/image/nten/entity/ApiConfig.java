package com.elnodor.image.nten.entity;

public class ApiConfig {
    /*
    * TODO
    * 此处修改基础的url
    * */
    public static final String baseUrl = "http://203.0.113.10/m/";
    /**
     * Appended to baseUrl, which already ends in a slash.
     */
    public static final String queryAdIdByPackage = "api/queryAdIdByPackage";
    public static final String getPolicyInfo = "api/getPolicyInfo";

}
